/*
 * Paging contract for a web request: it tracks the page count and current page, steps backward or
 * forward, and runs or cancels the request.
 */
package com.wellelor.dadatruck.http;

public interface WebService {
    void setPageSum(int sum);

    int getCurrPage();

    void setCurrPage(int currPage);

    void pre();

    void next();

    void setPage(int page, int currPage, String mobile);

    void execute();

    void cancel();
}
