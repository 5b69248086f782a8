/*
 * Parses the data object of a top-up response into twenty-six string fields, one per key constant,
 * which screens read back through getters only. The constructor sends each key through read(),
 * which tries three spellings in a fixed order: the key as written, then the key with its first
 * letter lowered, then the whole key in lower case. The first spelling present wins. No setters
 * exist, so after construction the values stay as parsed. TopUpVATResponseDataModel reuses this
 * parsing unchanged by calling the same constructor.
 */
package id.code.gimidriver.model.topupccvat;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Data part of the credit-card top-up response: the DOKU payment page URL and the form values
 * posted to it. Every value is kept as a string; TRANSIDMERCHANT is also the transaction number
 * passed to the web screen.
 */
public class TopUpCCResponseDataModel {

    /**
     * These are key names in the spelling the server is asked for first, and read() derives both
     * fallbacks from them. A constant must therefore keep its upper-case or camel-case form.
     * Example: "RequestPaymentUrl" falls back to "requestPaymentUrl" and then to
     * "requestpaymenturl".
     */
    private static final String REQUEST_PAYMENT_URL = "RequestPaymentUrl";
    private static final String BASKET              = "BASKET";
    private static final String MALLID              = "MALLID";
    private static final String CHAINMERCHANT       = "CHAINMERCHANT";
    private static final String CURRENCY            = "CURRENCY";
    private static final String PURCHASECURRENCY    = "PURCHASECURRENCY";
    private static final String AMOUNT              = "AMOUNT";
    private static final String PURCHASEAMOUNT      = "PURCHASEAMOUNT";
    private static final String TRANSIDMERCHANT     = "TRANSIDMERCHANT";
    private static final String SHAREDKEY           = "SHAREDKEY";
    private static final String WORDS               = "WORDS";
    private static final String REQUESTDATETIME     = "REQUESTDATETIME";
    private static final String SESSIONID           = "SESSIONID";
    private static final String PAYMENTCHANNEL      = "PAYMENTCHANNEL";
    private static final String EMAIL               = "EMAIL";
    private static final String NAME                = "NAME";
    private static final String ADDRESS             = "ADDRESS";
    private static final String COUNTRY             = "COUNTRY";
    private static final String STATE               = "STATE";
    private static final String CITY                = "CITY";
    private static final String PROVINCE            = "PROVINCE";
    private static final String ZIPCODE             = "ZIPCODE";
    private static final String HOMEPHONE           = "HOMEPHONE";
    private static final String MOBILEPHONE         = "MOBILEPHONE";
    private static final String WORKPHONE           = "WORKPHONE";
    private static final String BIRTHDATE           = "BIRTHDATE";

    /**
     * When the constructor gets a null object, every field stays null. Otherwise each field holds
     * a string, possibly empty. Values that look numeric, such as the amounts, are kept as text
     * and never parsed.
     */
    private String requestPaymentUrl;
    private String basket;
    private String mallid;
    private String chainmerchant;
    private String currency;
    private String purchasecurrency;
    private String amount;
    private String purchaseamount;
    private String transidmerchant;
    private String sharedkey;
    private String words;
    private String requestdatetime;
    private String sessionid;
    private String paymentchannel;
    private String email;
    private String name;
    private String address;
    private String country;
    private String state;
    private String city;
    private String province;
    private String zipcode;
    private String homephone;
    private String mobilephone;
    private String workphone;
    private String birthdate;

    /**
     * A null object leaves every field null; a missing key gives an empty string.
     */
    public TopUpCCResponseDataModel(JSONObject object) {
        if (object != null) {
            // Each assignment reads its own key and does not depend on the others, so the order of
            // these lines does not matter.
            requestPaymentUrl = read(object, REQUEST_PAYMENT_URL);
            basket            = read(object, BASKET);
            mallid            = read(object, MALLID);
            chainmerchant     = read(object, CHAINMERCHANT);
            currency          = read(object, CURRENCY);
            purchasecurrency  = read(object, PURCHASECURRENCY);
            amount            = read(object, AMOUNT);
            purchaseamount    = read(object, PURCHASEAMOUNT);
            transidmerchant   = read(object, TRANSIDMERCHANT);
            sharedkey         = read(object, SHAREDKEY);
            words             = read(object, WORDS);
            requestdatetime   = read(object, REQUESTDATETIME);
            sessionid         = read(object, SESSIONID);
            paymentchannel    = read(object, PAYMENTCHANNEL);
            email             = read(object, EMAIL);
            name              = read(object, NAME);
            address           = read(object, ADDRESS);
            country           = read(object, COUNTRY);
            state             = read(object, STATE);
            city              = read(object, CITY);
            province          = read(object, PROVINCE);
            zipcode           = read(object, ZIPCODE);
            homephone         = read(object, HOMEPHONE);
            mobilephone       = read(object, MOBILEPHONE);
            workphone         = read(object, WORKPHONE);
            birthdate         = read(object, BIRTHDATE);
        }
    }

    /**
     * The DOKU names are read as written above (upper case), else in lower case or starting with
     * a lower-case letter, as the server may send them either way.
     */
    private static String read(JSONObject object, String key) {
        // The test uses has() rather than an empty optString result. A key that is present with an
        // empty value therefore still wins over the fallback spellings.
        if (object.has(key)) {
            return object.optString(key);
        }
        // "MALLID" becomes "mALLID" here, and "RequestPaymentUrl" becomes "requestPaymentUrl".
        // This second spelling mainly serves camel-case keys; upper-case keys mostly rely on the
        // final all-lower-case try. charAt(0) needs a non-empty key, which every constant is.
        final String lowerFirst = Character.toLowerCase(key.charAt(0)) + key.substring(1);
        if (object.has(lowerFirst)) {
            return object.optString(lowerFirst);
        }
        // Locale.US keeps the lowering the same whatever the device language. Under a Turkish
        // locale, for example, the "I" in "TRANSIDMERCHANT" would lower to a dotless i and miss
        // the key. When no spelling is present, optString returns an empty string, not null.
        return object.optString(key.toLowerCase(Locale.US));
    }

    public String getRequestPaymentUrl() {
        return requestPaymentUrl;
    }

    public String getBasket() {
        return basket;
    }

    public String getMallid() {
        return mallid;
    }

    public String getChainmerchant() {
        return chainmerchant;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPurchasecurrency() {
        return purchasecurrency;
    }

    public String getAmount() {
        return amount;
    }

    public String getPurchaseamount() {
        return purchaseamount;
    }

    public String getTransidmerchant() {
        return transidmerchant;
    }

    public String getSharedkey() {
        return sharedkey;
    }

    public String getWords() {
        return words;
    }

    public String getRequestdatetime() {
        return requestdatetime;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getPaymentchannel() {
        return paymentchannel;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getHomephone() {
        return homephone;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getWorkphone() {
        return workphone;
    }

    /**
     * Like every other field, the birth date comes back as the raw string that was read. No date
     * parsing or format check is done.
     */
    public String getBirthdate() {
        return birthdate;
    }

}
