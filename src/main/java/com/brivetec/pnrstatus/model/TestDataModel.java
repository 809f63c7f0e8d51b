/*
 * Outer wrapper whose single data field holds a TestModel.
 */
package com.brivetec.pnrstatus.model;

public class TestDataModel {

    private TestModel data;

    public TestModel getData() {
        return data;
    }

    public void setData(TestModel data) {
        this.data = data;
    }
}
