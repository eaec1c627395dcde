package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the callback a custom tabs client hands to the service. Only the binder
 * itself travels through ICustomTabsService and IPostMessageService.
 */
public interface CustomTabsCallback extends IInterface {
    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        private static class Proxy implements CustomTabsCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public CustomTabsCallbackStub() {
            // This descriptor must match the one queried in asInterface, so a binder from the same
            // process resolves to this stub instead of a Proxy.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        /**
         * A null binder gives null. A binder without a local CustomTabsCallback is wrapped in a
         * Proxy.
         */
        public static CustomTabsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
            // A binder from another process gives null here. The Proxy only hands back the binder,
            // because the interface declares no calls beyond asBinder.
            if (iin == null || !(iin instanceof CustomTabsCallback)) {
                return new Proxy(binder);
            }
            return (CustomTabsCallback) iin;
        }

        /**
         * The stub is its own binder.
         */
        public IBinder asBinder() {
            return this;
        }
    }
}
