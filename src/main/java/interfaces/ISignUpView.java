/*
 * Sign-up callbacks: toggle a loading message, then take JSON success or failure text.
 */
package interfaces;

import org.json.JSONObject;

public interface ISignUpView {

    public void showLoadingProgressBar(String message);

    public void hideLoadingProgressBar();

    public void Success(JSONObject jsonObject);

    public void Failed(String message);

}
