/*
 * Delete-entry callbacks: toggle a loading message, then receive the JSON result or failure text.
 */
package interfaces;

import org.json.JSONObject;

public interface IDeleteEntry {

    public void showLoadingProgressBar(String message);
    public void hideLoadingProgressBar();
    public void DeleteEntrySuccess(JSONObject jsonObject);
    public void Failed(String message);
}
