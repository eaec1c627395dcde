/*
 * Receives post-message calls over Binder on the serving side. onTransact checks the interface
 * token and reads a callback binder and a nullable bundle, plus a message string for code 3. It
 * then calls deliverExtras for code 2 or deliverMessage for code 3. Both calls return nothing, so
 * the reply carries only the no-exception marker.
 */
package customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPostMessageService extends IInterface {
    abstract class Stub extends Binder implements IPostMessageService {
        public Stub() {
            // Registers this object under its descriptor so queryLocalInterface in the same
            // process finds it.
            attachInterface(this, "android.support.customtabs.IPostMessageService");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1598968902:
                    reply.writeString("android.support.customtabs.IPostMessageService");
                    return true;
                default:
                    switch (code) {
                        case 2:
                            data.enforceInterface("android.support.customtabs.IPostMessageService");
                            // The callback binder is read first, then a presence flag where 0
                            // means a null bundle; the writer must use this order.
                            deliverExtras(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            return true;
                        case 3:
                            data.enforceInterface("android.support.customtabs.IPostMessageService");
                            deliverMessage(CustomTabsCallback.CustomTabsCallbackStub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            return true;
                        default:
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }
    }

    void deliverExtras(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    void deliverMessage(CustomTabsCallback customTabsCallback, String str, Bundle bundle) throws RemoteException;
}
