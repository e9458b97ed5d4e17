/*
 * Holds one provider status change (provider, status code, extras) and, when run, forwards it to
 * the listener of a LocationManagerCompat transport through onStatusChanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Bundle;

import androidx.core.location.LocationManagerCompat;

public final class StatusNotifyTask implements Runnable {
	public final LocationManagerCompat.LocationListenerTransport transport;
	public final String provider;
	public final int status;
	public final Bundle extras;

	@Override
	public final void run() {
		LocationManagerCompat.LocationListenerTransport transport = this.transport;
		String provider = this.provider;
		int status = this.status;
		Bundle extras = this.extras;
		LocationManagerCompat.LocationListenerKey mKey = transport.mKey;

		// The key is read at run time, not at construction; if it is null then, the event is
		// dropped.
		if (mKey != null) {
			mKey.mListener.onStatusChanged(provider, status, extras);
		}

	}

	public StatusNotifyTask(LocationManagerCompat.LocationListenerTransport transport, String provider, int status, Bundle extras) {
		this.transport = transport;
		this.provider = provider;
		this.status = status;
		this.extras = extras;
	}
}
