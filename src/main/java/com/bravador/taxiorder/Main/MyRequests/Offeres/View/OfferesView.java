package com.bravador.taxiorder.Main.MyRequests.Offeres.View;

import com.bravador.taxiorder.Models.OfferesResponse.Offer;
import com.bravador.taxiorder.Models.OfferesResponse.Paginate;

import java.util.List;

/**
 * Callbacks the presenter drives. In OnOfferesCome, IsLoadMore separates an appended page from a
 * first page.
 */
public interface OfferesView {

    void ShowProgress();

    void ShowConnectionProplem();

    void DismissProgress();

    void IsInternetAvailable(int page);

    void DismissConnectionProplem();

    void OpenOfferesPage(int pos);

    void SetUpUi(List<Offer> offerList);

    void OnOfferesCome(List<Offer> offerList, Paginate paginate, boolean IsLoadMore);

    void ShowEmpty();

    void DismissEmpty();

    void ShowAcceptDialog(String id);

}
