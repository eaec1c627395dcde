package com.evrencoskun.tableview.b;

import java.util.List;

/**
 * Every hook has an empty default, so subclasses override only the ones they use.
 */
public abstract class b_2<CH, RH, C> {



    public void a(List<List<C>> cellItems) {
    }
    public void b(List<CH> columnItems) {

    }

    public void c(List<RH> rowItems) {

    }

}
