/*
 * Checks that the product list adapter gives one row per product and fills each row's name and
 * rate fields from the product at that position, including when it is handed a recycled row.
 */
package com.brivetec.pnrstatus;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.brivetec.pnrstatus.adapter.testAdapter;
import com.brivetec.pnrstatus.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TestAdapterTest {

    @Test
    public void rowsShowNameAndPrice() {
        ArrayList<Product> products = new ArrayList<>();
        for (String[] item : new String[][] {{"Tea", "10"}, {"Samosa", "15"}}) {
            Product product = new Product();
            product.setProduct_name(item[0]);
            product.setProduct_price(item[1]);
            products.add(product);
        }
        Application context = RuntimeEnvironment.getApplication();
        // The application context has no activity theme of its own, so the app theme is set on it
        // before the adapter inflates rows from it.
        context.setTheme(R.style.AppTheme);
        testAdapter adapter = new testAdapter(context, products);
        assertEquals(2, adapter.getCount());
        // Position 1 with no convertView and no parent makes the adapter build a row itself;
        // "Samosa" and "15" are the second product's name and price, both as strings.
        View row = adapter.getView(1, null, null);
        assertEquals("Samosa", ((TextView) row.findViewById(R.id.tv_itemname)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.tv_itemrate)).getText().toString());
        // The row just bound to Samosa comes back as the convertView for position 0. Whether or
        // not the adapter reuses it, the row it returns must show Tea and not the text left in the
        // recycled row.
        View reused = adapter.getView(0, row, null);
        assertEquals("Tea", ((TextView) reused.findViewById(R.id.tv_itemname)).getText().toString());
    }
}
