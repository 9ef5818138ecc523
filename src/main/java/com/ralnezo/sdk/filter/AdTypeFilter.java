/*
 * Filters advertisements by their integer type. A non-empty include list allows only the listed
 * types; otherwise every type not in the exclude list passes. Each setter clears the other list,
 * so usually only one of the two is in effect.
 */
package com.ralnezo.sdk.filter;

import com.ralnezo.sdk.model.Advertisement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.util.stream.Collectors;

public class AdTypeFilter implements Filter {
    private final List<Integer> includes = new ArrayList<>();
    private final List<Integer> excludes = new ArrayList<>();

    private boolean isAllowed(Advertisement advertisement) {
        // Includes take precedence. For example, with includes [1] and excludes [2], type 3 is
        // rejected even though it is not blocked.
        if (includes.size() > 0) {
            return includes.contains(advertisement.getType());
        }
        return !excludes.contains(advertisement.getType());
    }

    /**
     * Repeated calls accumulate into excludes, and duplicates are simply kept.
     */
    public void blockTypes(Integer... types) {
        includes.clear();
        excludes.addAll(Arrays.asList(types));
    }

    public void clear() {
        includes.clear();
        excludes.clear();
    }

    @Override
    public List<Advertisement> filter(List<Advertisement> advertisements) {
        return (List) advertisements.stream()
                .filter(this::isAllowed)
                .collect(Collectors.toList());
    }

    /**
     * These getters return the live lists, so changing a returned list changes later filtering.
     */
    public List<Integer> getBlocks() {
        return excludes;
    }

    public List<Integer> getTypes() {
        return includes;
    }

    public void setTypes(Integer... types) {
        excludes.clear();
        includes.addAll(Arrays.asList(types));
    }
}
