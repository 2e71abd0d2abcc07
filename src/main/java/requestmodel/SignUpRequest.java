/*
 * Carries the sign-up form for Gson under the keys gender, name, email, phone, age, password and
 * device_token, every value a String, age included. Each with-method sets its field and returns
 * this, which lets a whole request be built in one expression, as the register helper in
 * AccountsTest does.
 */
package requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Age travels as text, for example "29", not as a number.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The sign-up test expects the backend to keep the same device id that PreferenceUtils holds,
     * while the helper that registers straight through ApiService sends an empty token.
     */
    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public SignUpRequest withGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SignUpRequest withName(String name) {
        this.name = name;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SignUpRequest withEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SignUpRequest withPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public SignUpRequest withAge(String age) {
        this.age = age;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public SignUpRequest withPassword(String password) {
        this.password = password;
        return this;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public SignUpRequest withDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

}
