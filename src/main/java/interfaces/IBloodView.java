/*
 * Callbacks to show and hide a loading message and to receive JSON success, a deletion result or
 * failure text.
 */
package interfaces;

import org.json.JSONObject;

public interface IBloodView {
    public void showLoadingProgressBar(String message);

    public void hideLoadingProgressBar();

    public void Success(JSONObject jsonObject);

    public void Failed(String message);
    public void DeleteEntrySuccess(JSONObject jsonObject);
}
