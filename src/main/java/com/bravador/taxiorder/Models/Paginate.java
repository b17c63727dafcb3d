package com.bravador.taxiorder.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Server page info under "paginate", also used by the lists as their own page cursor.
 * total is the last page number, not the item count.
 */
public class Paginate {

    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("total")
    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void increasePage() {
        currentPage++;
    }
}
