/*
 * Defines a Binder interface for a custom tabs service, with a Stub for the serving side and a
 * private Proxy for the calling side. A caller turns an IBinder into an ICustomTabsService with
 * Stub.asInterface. A call on the Proxy writes the interface token and arguments into a Parcel,
 * sends them with a numeric transaction code, and reads an exception marker and a result from the
 * reply. On the serving side, onTransact matches the same code, checks the token, reads the
 * arguments back in the same order and calls the concrete implementation. Both sides must agree on
 * every code and on the order and encoding of each argument.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    /**
     * Subclassed by the serving side, which supplies the eleven operations; the constructor
     * registers this object under the descriptor so asInterface in the same process can return it
     * directly without a Proxy.
     */
    abstract class Stub extends Binder implements ICustomTabsService {
        private static class Proxy implements ICustomTabsService {
            /**
             * Fallback used when transact returns false; while it is null, a false transact simply
             * proceeds to read the reply.
             */
            public static ICustomTabsService defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean success = false;
                // Both parcels come from the pool and are recycled in the finally block on every
                // path, including delegation to the default implementation and a RemoteException
                // from transact or readException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // Code 3 must match the newSession case in onTransact.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().newSession(callback);
                    }
                    // Rethrows any exception the remote side recorded before the result is read;
                    // the result is an int where any non-zero value means true.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        success = true;
                    }
                    return success;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendExtras(CustomTabsCallback callback, Bundle extras) throws RemoteException {
                // Starts true and flips only on a zero reply, which gives the same mapping as the
                // other methods: a reply of 2 returns true, 0 returns false.
                boolean success = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // Nullable bundles use a presence flag: 1 followed by the bundle's contents,
                    // or a lone 0, which onTransact reads back as null.
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 10, matching the sendExtras case in onTransact.
                    if (!this.remote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendExtras(callback, extras);
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        success = false;
                    }
                    return success;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmUp(long flags) throws RemoteException {
                boolean success = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The flags travel as a raw 64-bit long; case 2 in onTransact reads them back
                    // with readLong.
                    data.writeLong(flags);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().warmUp(flags);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        success = true;
                    }
                    return success;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Only warmUp, newSession and sendExtras are forwarded to the remote service.
            @Override
            public Bundle extraCommand(String str, Bundle bundle) {
                // Called through a Proxy, this fails locally without sending any transaction; only
                // a same-process Stub returned by asInterface can serve it.
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List<Bundle> list) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean notifyRelationship(CustomTabsCallback customTabsCallback, Uri uri, int i, Bundle bundle) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int postMessage(CustomTabsCallback customTabsCallback, String str, Bundle bundle) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean prefetchUrl(CustomTabsCallback customTabsCallback, Uri uri) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean validateRelationship(CustomTabsCallback customTabsCallback, int i, Uri uri, Bundle bundle) {
                throw new UnsupportedOperationException();
            }
        }

        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        public static ICustomTabsService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Returns null for a null binder, the local object itself when the binder was registered
         * by a Stub constructor in this process, and otherwise a new Proxy around the remote
         * binder, so each call for a remote binder yields a fresh Proxy.
         */
        public static ICustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iin == null || !(iin instanceof ICustomTabsService)) {
                return new Proxy(binder);
            }
            return (ICustomTabsService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // For this code the stub answers with its descriptor string only, without checking
                // the token.
                case 1598968902:
                    reply.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                default:
                    switch (code) {
                        case 2:
                            // enforceInterface throws if the caller's token differs from this
                            // descriptor, so a mismatched client never reaches warmUp.
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            boolean _result = warmUp(data.readLong());
                            reply.writeNoException();
                            reply.writeInt(_result ? 1 : 0);
                            return true;
                        case 3:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            boolean _result2 = newSession(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()));
                            reply.writeNoException();
                            reply.writeInt(_result2 ? 1 : 0);
                            return true;
                        case 4:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            CustomTabsCallback _arg0 = CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                            // Arguments are read in the order the caller wrote them: binder, Uri
                            // flag and Uri, bundle flag and bundle, then the typed list; Java
                            // evaluates call arguments left to right, which keeps the reads inside
                            // the call in that order.
                            Uri _arg1 = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                            boolean _result3 = mayLaunchUrl(_arg0, _arg1, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.createTypedArrayList(Bundle.CREATOR));
                            reply.writeNoException();
                            reply.writeInt(_result3 ? 1 : 0);
                            return true;
                        case 5:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            Bundle _result4 = extraCommand(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            if (_result4 != null) {
                                reply.writeInt(1);
                                // A non-null result is written as 1 followed by the bundle, using
                                // the return-value write flag; a null result is written as a lone
                                // 0.
                                _result4.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        case 6:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            boolean _result5 = updateVisuals(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            reply.writeInt(_result5 ? 1 : 0);
                            return true;
                        case 7:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            boolean _result6 = prefetchUrl(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            reply.writeInt(_result6 ? 1 : 0);
                            return true;
                        case 8:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            int _result7 = postMessage(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            // postMessage returns an int result code, which is written unchanged
                            // instead of being mapped to 1 or 0.
                            reply.writeInt(_result7);
                            return true;
                        case 9:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            // validateRelationship reads a plain int between the callback and the
                            // nullable Uri, so the writer must place that int before the Uri's
                            // presence flag.
                            boolean _result8 = validateRelationship(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            reply.writeInt(_result8 ? 1 : 0);
                            return true;
                        case 10:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            boolean _result9 = sendExtras(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            reply.writeInt(_result9 ? 1 : 0);
                            return true;
                        case 11:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            boolean _result10 = requestPostMessageChannel(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            reply.writeInt(_result10 ? 1 : 0);
                            return true;
                        case 12:
                            data.enforceInterface("android.support.customtabs.ICustomTabsService");
                            // Here the plain int comes after the Uri, the reverse of
                            // validateRelationship.
                            boolean _result11 = notifyRelationship(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            reply.writeInt(_result11 ? 1 : 0);
                            return true;
                        default:
                            // Codes not handled above fall through to Binder.onTransact.
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }
    }

    /**
     * Only newSession, sendExtras and warmUp declare RemoteException; the other operations cannot
     * pass a Binder failure to callers as a checked exception.
     */
    Bundle extraCommand(String str, Bundle bundle);

    boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List<Bundle> list);

    boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean notifyRelationship(CustomTabsCallback customTabsCallback, Uri uri, int i, Bundle bundle);

    int postMessage(CustomTabsCallback customTabsCallback, String str, Bundle bundle);

    boolean prefetchUrl(CustomTabsCallback customTabsCallback, Uri uri);

    boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle);

    boolean sendExtras(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle);

    boolean validateRelationship(CustomTabsCallback customTabsCallback, int i, Uri uri, Bundle bundle);

    boolean warmUp(long j) throws RemoteException;
}
