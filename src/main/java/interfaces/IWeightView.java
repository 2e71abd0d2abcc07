/*
 * Weight callbacks: toggle a loading message and receive JSON through SuccessWeight, a JSON
 * deletion result, or failure text.
 */
package interfaces;

import org.json.JSONObject;

public interface IWeightView {

    public void showLoadingProgressBar(String message);

    public void hideLoadingProgressBar();

    public void SuccessWeight(JSONObject jsonObject);

    public void Failed(String message);
    public void DeleteEntrySuccess(JSONObject jsonObject);

}
