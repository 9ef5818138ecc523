/*
 * Keeps only advertisements whose pub reports not shown. The result is a new list, and the input
 * list is left unchanged.
 */
package com.ralnezo.sdk.filter;

import com.ralnezo.sdk.model.Advertisement;

import java.util.List;

import java.util.stream.Collectors;

public class PublishFilter implements Filter {

    private static boolean isNotShown(Advertisement advertisement) {
        return !advertisement.getPub().isShown();
    }

    @Override
    public List<Advertisement> filter(List<Advertisement> advertisements) {
        return (List) advertisements.stream()
                .filter(PublishFilter::isNotShown)
                .collect(Collectors.toList());
    }
}
