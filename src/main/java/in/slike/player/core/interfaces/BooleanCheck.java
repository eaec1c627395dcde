/*
 * Predicate that combines a primitive boolean and a boxed Boolean into a result.
 */
package in.slike.player.core.interfaces;

public interface BooleanCheck {
    boolean check(boolean v1, Boolean v2);
}
