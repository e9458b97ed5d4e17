/*
 * Pushes a JSON update into the web view's script layer when run. Messages are checked at run
 * time, not at construction, and updateJson is spliced in unquoted, so it must already be a valid
 * script expression.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class MessageDispatchTask implements Runnable {
    public final String updateJson;
    public final MessageWebView webBridge;

    @Override // java.lang.Runnable
    public final void run() {
        if (this.webBridge.getEnableMessages()) {
            this.webBridge.runScript(StringUtil.newBuilder("NativeLayer.dispatch_messages(ADC3_update(").append(this.updateJson)
                    .append("), '").append(this.webBridge.bridgeId).append("');").toString());
        }
    }

    public MessageDispatchTask(MessageWebView webView, String str) {
        this.webBridge = webView;
        this.updateJson = str;
    }
}
