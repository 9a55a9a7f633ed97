/*
 * Holds one product category as parsed by Gson: a type string and its item codes.
 */
package com.raltetro.mirrar.library;

import java.util.ArrayList;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class CodeMap {

    @Getter
    private String type;
    @Getter
    private ArrayList<String> items;
}
