/*
 * One page of a paged reply: the rows of type T, whether a further page exists, and a total count.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class BasePage<T> implements Serializable {
    private List<T> list;
    private boolean hasNextPage;
    private int total;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getTotal() {
        return total;
    }
}
