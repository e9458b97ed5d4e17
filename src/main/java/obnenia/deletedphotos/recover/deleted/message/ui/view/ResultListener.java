/*
 * Callbacks that each carry an adapter name; results and errors arrive as ResultInfo, and results
 * also carry a domain.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ResultListener
{
    void onError(String adapterName, ResultInfo errorData);

    void onFinish(String adapterName);

    void onResult(String adapterName, String domain, ResultInfo filterData);

    void onStart(String adapterName);
}
