/*
 * Runnable that, when run, passes its stored error code and message to the connection manager's
 * static listener. It then calls that listener's no-argument failure callback, and does nothing if
 * no listener is set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final  class ConnectFailureNotifier implements Runnable {
	
	public final int errorCode;
	public final String errorMessage;
	
	public ConnectFailureNotifier(int code, String message) {
		
		errorCode = code;
		errorMessage = message;
	}
	
	@Override
	public final void run() {
		
		ConnectListener cb = ConnectionManager.listener;
		if(cb != null) {
			cb.onConnectFailure(errorCode,errorMessage);
			ConnectListener cb2 = ConnectionManager.listener;
			cb2.onConnectFailure();
		}
	}


}
