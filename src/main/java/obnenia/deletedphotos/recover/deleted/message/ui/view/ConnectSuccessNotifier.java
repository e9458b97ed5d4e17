/*
 * Stateless shared runnable that tells the connection manager's current listener, if any, that
 * connecting succeeded.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final  class ConnectSuccessNotifier implements Runnable {
	
	public static final ConnectSuccessNotifier INSTANCE = new ConnectSuccessNotifier();

	@Override
	public final void run() {
		
		ConnectListener cb = ConnectionManager.listener;
		if(cb != null) {
			cb.onConnectSuccess();
		}
	}


}
