/*
 * Reads a whole input stream into memory as a list of string arrays, splitting each line on plain
 * commas with no quote handling. The stream is passed to the constructor and consumed by read(),
 * which closes it in every case, so read() can meaningfully run only once per instance.
 */
package com.brivetec.pnrstatus.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads comma-separated lines, one String[] a line.
 */
public class CSVFile {

    private InputStream inputStream;

    public CSVFile(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public List<String[]> read() {
        List<String[]> resultList = new ArrayList<String[]>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String csvLine;
            while ((csvLine = reader.readLine()) != null) {
                // String.split drops trailing empty fields, so "a,b,," gives [a, b], while "a,,b"
                // keeps the middle one as [a, , b].
                resultList.add(csvLine.split(","));
            }
        } catch (IOException ex) {
            // I/O failures leave as unchecked exceptions, with the cause's text folded into the
            // message.
            throw new RuntimeException("Error in reading CSV file: " + ex);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException("Error while closing input stream: " + e);
            }
        }
        return resultList;
    }
}
