/*
 * Gives presenters the app's ApiService and Context through the EHealthCareApp passed in at
 * construction; subclasses use these for requests and resource strings.
 */
package Presenter;

import android.content.Context;

import callevan.ApiService;
import callevan.EHealthCareApp;

public class BasePresenter{
    EHealthCareApp ehealthApp;
    public BasePresenter(EHealthCareApp ehealthapp){
        this.ehealthApp = ehealthapp;
    }
    public ApiService getApiService() {
         return ehealthApp.getApiService();
    }

    public Context getAppContext() {
        return ehealthApp.getAppContext();
    }
}
