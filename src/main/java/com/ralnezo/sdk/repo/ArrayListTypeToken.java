package com.ralnezo.sdk.repo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the string lists that AdRecord keeps as JSON.
 */
final class ArrayListTypeToken extends TypeToken<ArrayList<String>> {
}
