/*
 * Shows a two-page swipeable screen whose tab strip and pager stay in step. On creation it also
 * copies two values from a settings CSV into shared preferences and then deletes that CSV's
 * folder. onCreateView builds the adapter first and then adds one tab per adapter page, so the tab
 * count matches getCount. Tab taps move the pager through onTabSelected, and swipes move the tab
 * highlight through the page-change listener. onResume makes the root view take focus so its key
 * listener can turn the back key into a jump to the dashboard activity.
 */
package com.brivetec.pnrstatus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;
import com.brivetec.pnrstatus.utils.CSVFile;
import com.brivetec.pnrstatus.utils.SharedPrefsUtils;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class TabHostOrderFragment extends BaseFragment implements MaterialTabListener  {

    MaterialTabHost tabHost;
    ViewPager pager;
    String list1[] = {"Pnr Status", "Running Status"};
    /**
     * Tab labels shown in the strip. Its length also sets the page count in getCount, so an entry
     * added here needs a matching case in getItem.
     */
    String list[]={"पीएनआर की स्थिति", "रनिंग स्टेटस"};
    ViewPagerAdapter adapter;

    @Override
    public void updateUi(boolean showProgress, int eventCode, Object response) {

    }

    @Override
    public void onEvent(int eventID, Object extras) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_host_order, container, false);
        tabHost = view.findViewById(R.id.tabHost);
        pager = view.findViewById(R.id.pager);

        // init view pager
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Keeps the highlighted tab in step when the user swipes; without it the strip would still
        // show the previous tab.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabHost.setSelectedNavigationItem(position);
            }
        });

        // insert all tabs from pagerAdapter data
        for (int i = 0; i < adapter.getCount(); i++) {
            // Index i reads from list, which stays in range because getCount returns list.length,
            // so i runs over 0 and 1.
            tabHost.addTab(
                    tabHost.newTab()
                            .setText(list[i])
                            .setTabListener(this)
            );

        }
        // Runs after the views are wired, each time the view is created. If the CSV was already
        // consumed and deleted, the missing file is caught and nothing changes.
        AddCategory();
        return view;
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pages 0 and 1 get a new fragment each time the adapter asks for one, and any other index
         * yields null.
         */
        @Override
        public Fragment getItem(int num) {
            switch (num) {
                case 0:
                    return new PnrStatusFragment();
                case 1:
                    return new LiveTrainStatusFragment();

            }
            return null;
        }

        @Override
        public int getCount() {
            return list.length;
        }

    }

    /**
     * Copies columns 4 and 5 of every CSV row into the same two preference keys, so each row
     * overwrites the one before it. For example, with rows A then B, only B's fifth and sixth
     * columns stay stored. Each row needs at least six columns. After reading, the files in the
     * folder and then the folder itself are deleted, so a later call finds no file. If the file is
     * missing, the FileNotFoundException is caught and the folder is left as it is.
     */
    private void AddCategory(){

        // Read from the app's own external files folder, which other apps can't write, so none of
        // them can point the app's requests at another server.
        File settingsFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath()+"/RailInfoh/trainMaster.csv");
        try {
            InputStream inputStream= new FileInputStream(settingsFile);
            CSVFile csvFile = new CSVFile(inputStream);

            List<String[]> settingsRows = csvFile.read();
            for(String[] row:settingsRows){

                SharedPrefsUtils.setSharedPrefString(getActivity(),"baseurlstatus","baseurlstatus",row[4]);
                SharedPrefsUtils.setSharedPrefString(getActivity(),"basepnrstatus","basepnrstatus",row[5]);

            }

            // The folder's direct children are removed before the folder itself because
            // File.delete does not remove a non-empty directory.
            File settingsFolder = new File(getActivity().getExternalFilesDir(null).getAbsolutePath()+"/RailInfoh");

            if(settingsFolder.isDirectory()){
                String[] children = settingsFolder.list();
                int len=children.length;
                for(int i=0;i<len;i++){
                    new File(settingsFolder,children[i]).delete();
                }
                settingsFolder.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * When this changes the page, the pager's onPageSelected fires and sets the same tab again,
     * which keeps both sides in agreement.
     */
    public void onTabSelected(MaterialTab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(MaterialTab tab) {}

    @Override
    public void onTabUnselected(MaterialTab tab) {}

    @Override
    public void getData(int action) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive hardware key events through the
        // listener below. A new listener is set on every resume and replaces the previous one.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Acts only on key release so one press fires once. Returning true consumes the
                // back press so the default back handling does not also run.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {

                    Intent intent=new Intent(getActivity(), NavagationDashboardActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.vk_slide_in,R.anim.vk_slide_out);


                    return true;
                }
                return false;
            }
        } );
    }

}
