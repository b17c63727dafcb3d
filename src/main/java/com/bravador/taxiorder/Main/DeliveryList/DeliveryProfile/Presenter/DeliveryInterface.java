/*
 * Asks for one provider's profile using an auth token, a language and a provider id.
 */
package com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.Presenter;

public interface DeliveryInterface {
    void getDeliveryData(String token, String lang, String provider_id);

}
