/*
 * Serializable holder for a person name, a chat id, a channel name and a cart id, plus three
 * boolean flags, each exposed through plain getters and setters with no checks. Because it is
 * Serializable, an instance can be passed as an Intent or Bundle extra.
 */
package com.bravador.taxiorder.Utilities;

import java.io.Serializable;

public class ChatParse implements Serializable {
    /**
     * No constructor sets this, so it starts as false.
     */
    boolean NotFrom_Cart;
    String Person_Name;
    String Chat_ID;
    String Channel_Name;
    String cart_id;
    /**
     * Both finish flags start false, so a new instance reports neither finished nor able to finish
     * until a setter changes them.
     */
    boolean IsFinshed = false;
    boolean CanFinshed = false;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getChat_ID() {
        return Chat_ID;
    }

    public void setChat_ID(String chat_ID) {
        Chat_ID = chat_ID;
    }

    public String getChannel_Name() {
        return Channel_Name;
    }

    public void setChannel_Name(String channel_Name) {
        Channel_Name = channel_Name;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public boolean isNotFrom_Cart() {
        return NotFrom_Cart;
    }

    public void setNotFrom_Cart(boolean notFrom_Cart) {
        NotFrom_Cart = notFrom_Cart;
    }

    public boolean isFinshed() {
        return IsFinshed;
    }

    public void setFinshed(boolean finshed) {
        IsFinshed = finshed;
    }

    public boolean isCanFinshed() {
        return CanFinshed;
    }

    public void setCanFinshed(boolean canFinshed) {
        CanFinshed = canFinshed;
    }
}
