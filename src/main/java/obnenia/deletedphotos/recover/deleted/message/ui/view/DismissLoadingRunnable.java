/*
 * Runnable that dismisses the given status fragment's loading dialog when it runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.BaseStatusFragment;

public final  class DismissLoadingRunnable implements Runnable {
	
	public final  BaseStatusFragment fragment;
	
	public DismissLoadingRunnable(BaseStatusFragment fragment) {
		
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		
		BaseStatusFragment baseStatusFragment = fragment;
		Intrinsics.checkNotNullParameter(baseStatusFragment, "this$0");
		LoadingDialog loadingDialog = baseStatusFragment.getLoadingDialog();
		// A null dialog is not skipped; it is reported as an uninitialized mLoadingDialog
		// property, and the throw after that call ends the method.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
			throw null;
		}
	}


}
