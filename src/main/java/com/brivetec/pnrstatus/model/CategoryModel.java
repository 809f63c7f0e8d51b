/*
 * Response wrapper that adds a list of CategoryDataModel entries to what BaseResponseModel
 * carries.
 */
package com.brivetec.pnrstatus.model;

import java.util.ArrayList;

public class CategoryModel extends BaseResponseModel {

    private ArrayList<CategoryDataModel> Data;

    public ArrayList<CategoryDataModel> getData() {
        return Data;
    }

    public void setData(ArrayList<CategoryDataModel> data) {
        Data = data;
    }
}
