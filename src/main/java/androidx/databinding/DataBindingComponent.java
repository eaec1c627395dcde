package androidx.databinding;

/**
 * The component interface a data-binding build generates for the app. The app declares no
 * binding adapters as instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
