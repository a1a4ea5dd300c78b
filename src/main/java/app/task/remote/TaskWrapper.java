/*
 * Defines a Binder interface with three calls for passing byte arrays and task status updates
 * between processes. Stub is the receiving side: a subclass implements the three methods, and
 * onTransact unpacks each incoming Parcel into a call on them. Proxy2 is the sending side: it
 * packs the arguments into a Parcel tagged with the descriptor, transacts with the remote binder
 * and unpacks the reply. asInterface chooses between the two, so callers in the same process get
 * the Stub itself and other callers get a proxy.
 */
package app.task.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for exchanging task data with a remote process.
 */
public interface TaskWrapper extends IInterface {
	byte[] getData() throws RemoteException;

	void sendData(byte[] data) throws RemoteException;

	void updateTask(int id, int status) throws RemoteException;

	public abstract class Stub extends Binder implements TaskWrapper {
		public Stub() {
			// Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
			// return it directly to same-process callers, which skips Parcel marshalling.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the fallback implementation that Proxy2 uses when the remote side does not
		 * handle a transaction code; it is null unless Proxy2.defaultImpl is assigned.
		 */
		public static TaskWrapper getDefaultImpl() {
			return Proxy2.defaultImpl;
		}

		/**
		 * Cast an IBinder object into an TaskWrapper interface,
		 * generating a proxy if needed.
		 */
		public static TaskWrapper asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A non-null local interface means the binder lives in this process.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof TaskWrapper))) {
				return ((TaskWrapper) iin);
			}
			return new Proxy2(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
			String descriptor = DESCRIPTOR;
			switch (code) {
				// Replies with the descriptor so a client can check which interface this binder
				// implements.
				case INTERFACE_TRANSACTION: {
					reply.writeString(descriptor);
					return true;
				}
				case TRANSACTION_getData: {
					// enforceInterface throws SecurityException unless the Parcel starts with the
					// same descriptor token that Proxy2 writes, so a mismatched client fails
					// instead of misreading arguments.
					data.enforceInterface(descriptor);
					byte[] _result = this.getData();
					reply.writeNoException();
					reply.writeByteArray(_result);
					return true;
				}
				case TRANSACTION_sendData: {
					data.enforceInterface(descriptor);
					byte[] _arg0;
					_arg0 = data.createByteArray();
					this.sendData(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_updateTask: {
					data.enforceInterface(descriptor);
					int _arg0;
					// Arguments are read in the order Proxy2.updateTask writes them: id first,
					// then status.
					_arg0 = data.readInt();
					int _arg1;
					_arg1 = data.readInt();
					this.updateTask(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				default: {
					// Codes not listed here fall through to Binder's own handling.
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		public static class Proxy2 implements TaskWrapper {
			/**
			 * Shared by every proxy and consulted only when transact reports that the code was not
			 * handled.
			 */
			public static TaskWrapper defaultImpl;
			public android.os.IBinder mRemote;

			public Proxy2(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			@Override
			public byte[] getData() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				byte[] _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// With flags 0 the call is not one-way, so it blocks until the remote
					// onTransact returns; false means the remote side did not handle the code.
					boolean _status = mRemote.transact(Stub.TRANSACTION_getData, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						return getDefaultImpl().getData();
					}
					// Rethrows any exception the remote side recorded in the reply before the
					// result is read.
					_reply.readException();
					_result = _reply.createByteArray();
				} finally {
					// Parcels come from a pool, so both are returned in finally even when transact
					// or readException throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void sendData(byte[] data) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(data);
					boolean _status = mRemote.transact(Stub.TRANSACTION_sendData, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().sendData(data);
						return;
					}
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void updateTask(int id, int status) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(id);
					_data.writeInt(status);
					boolean _status = mRemote.transact(Stub.TRANSACTION_updateTask, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().updateTask(id, status);
						return;
					}
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		/**
		 * Both sides must use the same descriptor, or enforceInterface rejects the call.
		 */
		private static final java.lang.String DESCRIPTOR = "com.lorvodex.xynetcore.remote.ITaskWrapper";
		/**
		 * Codes are fixed offsets from FIRST_CALL_TRANSACTION and must match on both sides; a new
		 * method needs the next unused offset.
		 */
		static final int TRANSACTION_getData = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_sendData = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_updateTask = (IBinder.FIRST_CALL_TRANSACTION + 2);
	}
}
