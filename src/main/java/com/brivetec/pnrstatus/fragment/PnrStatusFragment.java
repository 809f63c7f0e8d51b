/*
 * Looks up a booking by its PNR number and keeps a local history of the PNRs searched. A valid
 * entry first shows an interstitial ad if one is loaded, and the search starts when the ad closes;
 * otherwise it starts at once. searchPnr copies the number into pnrstr, and the getDocument task
 * posts it with Jsoup to a URL kept in shared preferences, then scrapes two HTML tables into the
 * result card and the passenger list on the UI thread. Each page that parses is written to the
 * categoryMaster SQLite table, inserted or updated by PNR, and the history list is then reloaded
 * from that table. The parsed cells, the passenger list and the chart flag stay in fields, so the
 * share button can build its text later.
 */
package com.brivetec.pnrstatus.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brivetec.pnrstatus.DataBase.DataBaseHelper;
import com.brivetec.pnrstatus.FrameWork.Utills.ConnectivityUtils;
import com.brivetec.pnrstatus.FrameWork.Utills.StringUtils;
import com.brivetec.pnrstatus.FrameWork.Utills.ToastUtils;
import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;
import com.brivetec.pnrstatus.adapter.CategoryListShowUserAdapter;
import com.brivetec.pnrstatus.adapter.Passengers_details_Pnr_Adapter;
import com.brivetec.pnrstatus.model.Pnr.PnrMain;
import com.brivetec.pnrstatus.model.TestPnr.Pass_Dtl;
import com.brivetec.pnrstatus.model.TrainModel;
import com.brivetec.pnrstatus.utils.SharedPrefsUtils;
import com.brivetec.pnrstatus.widget.NonScrollListView;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Views are bound in onCreateView. Scraped results live in fields because onPostExecute fills them
 * and the share click listener reads them after the task has finished.
 */
public class PnrStatusFragment extends BaseFragment {

    Button getStatus;
    EditText pnrEditText;
    String url;
    /**
     * PNR copied from the field when a search starts. The background fetch and the history write
     * both use this copy, so later edits to the field change neither of them.
     */
    private String pnrstr;
    private TextView tv_clearall;
    private CardView cardViewResultPnr;
    private TextView tvSourcecode;
    private TextView tvSourcename;
    private TextView tvSourcedate;
    private ImageView tvTrain;
    private TextView tvTrainname;
    private TextView tvTraincode;
    private TextView tvDestinationcode;
    private TextView tvDestinationname;
    private TextView tvDestinationdate;
    /**
     * Result of the latest fetch. It is written on the worker thread, read in onPostExecute, and
     * null after a fetch that threw.
     */
    private Document document = null;
    /**
     * Cells of the third row of the first table. As used below, index 0 is the train code, 1 the
     * train name, 2 the date and 3 the class.
     */
    private Elements trainCells;
    /**
     * Cells of the fifth row of the first table. Indexes 0 and 1 are the source and destination
     * codes; 2 and 3 are the names shown under the reserved and boarding labels.
     */
    private Elements journeyCells;
    /**
     * Rows of the first tbody in the second table. Row 0 is skipped by the loop as a header.
     */
    private Elements passengerTableRows;
    private ProgressDialog pDialog;
    private TextView tvMessagePnr, tv_chartStatus;
    private AdView mAdView_b1, mAdView_b2;
    private Toolbar mToolbar;
    private PnrMain responsModel;
    /**
     * Passengers of the latest page, one per row labelled Passenger. It is rebuilt on each
     * successful fetch and read again when the share text is built.
     */
    private ArrayList<Pass_Dtl> arrayList;
    private NonScrollListView listPassengerDtl;
    private NonScrollListView lv_previoushistory123;
    private ImageView iv_cancel;
    private ImageView iv_share;

    private SQLiteDatabase DB;
    private DataBaseHelper DBHELPER_OBJ;
    /**
     * History rows in query order, newest categoryId first.
     */
    public ArrayList<TrainModel> trainModel;
    private RelativeLayout rv_header;

    AlertDialog.Builder builder;
    private AlertDialog alert;

    /**
     * Count of history rows that already hold the fetched PNR: 0 means insert, anything else means
     * update. It is reset to 0 on each button tap and set by Get_previos_item_quantity.
     */
    private int prevoiuquantity;
    private InterstitialAd admob_interstitial;
    private AdRequest interstial_adRequest;
    AlertDialog.Builder builder1;
    private AlertDialog alert1;
    /**
     * Holds "yes" or "no" from the charting row of the latest page, or null when that page had no
     * such row.
     */
    private String statuschart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pnr_status, container, false);
        getActivity().overridePendingTransition(R.anim.vk_slide_enter, R.anim.nothing);
        mAdView_b1 = view.findViewById(R.id.adView_TI_1);
        AdRequest banner_adRequest1 = new AdRequest.Builder().build();
        mAdView_b1.loadAd(banner_adRequest1);

        // Created against the activity and loaded right away, so it may already be ready by the
        // first Get Status tap.
        admob_interstitial = new InterstitialAd(getActivity());
        admob_interstitial.setAdUnitId(getActivity().getResources().getString(R.string.interstital_TI_2));
        interstial_adRequest = new AdRequest.Builder().build();
        admob_interstitial.loadAd(interstial_adRequest);
        admob_interstitial.setAdListener(new AdListener() {


            public void onAdLoaded() {
                Log.e("Ad mob", "Ad loading...");
            }

            public void onAdFailedToLoad(int errorCode) {

            }

            // the PNR search runs once the interstitial has been closed; a shown ad is used up, so
            // the next one is loaded for the next search
            public void onAdClosed() {
                super.onAdClosed();
                admob_interstitial.loadAd(interstial_adRequest);
                searchPnr();
            }

            public void onAdOpened() {
                super.onAdOpened();
                Log.e("AdMob::", "Admob ad Opened...");
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("AdMob::", "Admob left application...");
            }
        });

        // One spinner dialog serves every search. Touching outside does not dismiss it;
        // onPostExecute dismisses it on both the success and the error path.
        pDialog = new ProgressDialog(getActivity());
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setIndeterminate(true);
        pDialog.setMessage("लोड हो रहा है...");
        pDialog.setCanceledOnTouchOutside(false);


        tvMessagePnr = view.findViewById(R.id.tv_messagePnr);

        tv_clearall = view.findViewById(R.id.tv_clearall);

        cardViewResultPnr = view.findViewById(R.id.card_view_result_pnr);
        tvSourcecode = view.findViewById(R.id.tv_sourcecode);
        tvSourcename = view.findViewById(R.id.tv_sourcename);
        tvSourcedate = view.findViewById(R.id.tv_sourcedate);
        tvTrain = view.findViewById(R.id.tv_train);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        iv_share= view.findViewById(R.id.iv_share);
        tvTrainname = view.findViewById(R.id.tv_trainname);
        tvTraincode = view.findViewById(R.id.tv_traincode);
        tvDestinationcode = view.findViewById(R.id.tv_destinationcode);
        tvDestinationname = view.findViewById(R.id.tv_destinationname);
        tvDestinationdate = view.findViewById(R.id.tv_destinationdate);
        tv_chartStatus = view.findViewById(R.id.tv_chartStatus);
        listPassengerDtl = view.findViewById(R.id.list_passenger_dtl);
        lv_previoushistory123 = view.findViewById(R.id.lv_previoushistory123);

        // The result card and the error message both start hidden and are shown only when a search
        // finishes.
        cardViewResultPnr.setVisibility(View.GONE);
        rv_header = view.findViewById(R.id.rv_header);
        tvMessagePnr.setVisibility(View.GONE);

        iv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cardViewResultPnr.setVisibility(View.GONE);
                tvMessagePnr.setVisibility(View.GONE);
                pnrEditText.setText("");

                // After the result and field are cleared, the dashboard is opened.
                // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the back stack and
                // finishes the activities above it.
                Intent intent = new Intent(getActivity(), NavagationDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // Asks before wiping the whole history. Only the positive button touches the database, and
        // the list is then reloaded so it empties at once.
        tv_clearall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("कृपया पुष्टि करें");
                builder.setMessage("क्या आप सभी पिछले पीएनआर खोजो को हटाना चाहते हैं?");
                builder.setIcon(R.drawable.alert);

                builder.setCancelable(false);
                builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Relies on DBHELPER_OBJ, which the getCategoryDetailList call at the end
                        // of onCreateView has already set.
                        DBHELPER_OBJ.Delete_Cart();
                        getCategoryDetailList();
                    }
                });

                builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alert.dismiss();
                    }
                });

                alert = builder.create();
                alert.setIcon(R.drawable.alert);
                alert.setCanceledOnTouchOutside(false);
                alert.show();

            }
        });

        getStatus = view.findViewById(R.id.getpnr_Button);
        pnrEditText = view.findViewById(R.id.pnr_editext);

        getStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset so that, if the count query throws, the count from an earlier search
                // cannot carry over and the history write falls back to insert.
                prevoiuquantity = 0;

                // Empty input and input under 10 characters get different errors. Length is not
                // capped and characters are not checked here, so 12 characters, for example, pass.
                if (StringUtils.isNullOrEmpty(pnrEditText.getText().toString())) {
                    pnrEditText.setError(getString(R.string.field_required));
                    pnrEditText.setFocusable(true);
                    pnrEditText.requestFocus();
                } else if (pnrEditText.getText().toString().length() < 10) {
                    pnrEditText.setError(getString(R.string.valid_pnr_required));
                    pnrEditText.setFocusable(true);
                    pnrEditText.requestFocus();
                } else {
                    // With the interstitial loaded the search starts from onAdClosed; without it
                    // (not loaded yet, or failed to load) the search starts at once.
                    if (admob_interstitial != null) {
                        if (admob_interstitial.isLoaded()) {
                            admob_interstitial.show();
                        } else {
                            searchPnr();
                        }
                    }
                }
            }
        });
        // Fills the history list and sets DBHELPER_OBJ before any search or delete can run.
        getCategoryDetailList();
        return view;
    }

    @Override
    public void getData(int code) {

    }

    /**
     * Counts the history rows for pNR into prevoiuquantity. count(*) always yields exactly one
     * row, so the loop body runs once: for a PNR stored once it sets 1, and the caller then
     * updates instead of inserting. On an exception the field keeps its previous value.
     */
    public void Get_previos_item_quantity(String pNR) {
        try {

            // A fresh helper and database handle are made on each call. The Add_Category or
            // update_item_qty call that follows in onPostExecute goes through this helper.
            DBHELPER_OBJ = new DataBaseHelper(getActivity());
            DB = DBHELPER_OBJ.getWritableDatabase();

            Cursor c_quantity = DB.rawQuery(
                    "SELECT  count(*) FROM categoryMaster WHERE pnrNo =?",
                    new String[]{pNR});


            if (c_quantity != null && c_quantity.moveToFirst()) {
                do {
                    prevoiuquantity = c_quantity.getInt(0);
                    Log.d("@previousquantity", prevoiuquantity + "");

                } while (c_quantity.moveToNext());
            }
            c_quantity.close();
        } catch (Exception e) {
            Log.d("ERROR", e.getMessage() + "");
        }
    }

    /**
     * Starts a fetch for the number in the field. It does no validation and shows no ad, so
     * UpdateSelected can call it directly. With no network only a toast is shown and nothing else
     * changes.
     */
    private void searchPnr() {
        url = SharedPrefsUtils.getSharedPrefString(getActivity(), "basepnrstatus", "basepnrstatus", "");
        // Every space is stripped from the stored URL, so a value such as "a b" becomes "ab".
        if (url.contains(" ")) {
            url = url.replaceAll(" ", "");
        }

        try {
            if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
                // Read on the UI thread before the task starts, so doInBackground never has to
                // touch the view.
                pnrstr = pnrEditText.getText().toString();
                pDialog.show();

                Log.d("url", url);

                try {
                    // A new task instance is needed each time, because an AsyncTask can be
                    // executed only once.
                    new getDocument().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast(getActivity(), getString(R.string.check_connection));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Puts the given PNR in the field and searches at once. This skips both the interstitial and
     * the length check, and prevoiuquantity is not reset here.
     */
    public void UpdateSelected(String trainPnr) {

        pnrEditText.setText(trainPnr);
        searchPnr();

    }

    /**
     * Confirms before removing one PNR from the history. The positive button deletes it through
     * DBHELPER_OBJ and reloads the list; trainPnr is final so the listener can capture it.
     */
    public void DeleteSelected(final String trainPnr) {

        builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("कृपया पुष्टि करें");
        builder1.setMessage("क्या आप इस पीएनआर खोज को हटाना चाहते हैं?");
        builder1.setIcon(R.drawable.alert);

        builder1.setCancelable(false);

        builder1.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DBHELPER_OBJ.deletePnr(trainPnr);
                getCategoryDetailList();
            }
        });

        builder1.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alert1.dismiss();
            }
        });

        alert1 = builder1.create();
        alert1.setIcon(R.drawable.alert);
        alert1.setCanceledOnTouchOutside(false);
        alert1.show();


    }

    /**
     * Reloads every history row into a new TrainModel list and gives it, with this fragment, to a
     * new adapter. The adapter is replaced even when the list is empty, so a wipe or the last
     * delete clears what is visible. The header shows only when at least one row exists. A
     * database error is logged, and if it comes before setAdapter the old list stays in place.
     */
    private void getCategoryDetailList() {

        trainModel = new ArrayList<TrainModel>();
        trainModel.clear();
        try {

            DBHELPER_OBJ = new DataBaseHelper(getActivity());
            DB = DBHELPER_OBJ.getWritableDatabase();

            Cursor cursor = DB.rawQuery(
                    "SELECT pnrNo,trainName,trainCode,trainBookingDt,source,dest" +
                            " from categoryMaster order by categoryId desc ", null);


            if (cursor != null && cursor.moveToFirst()) {
                do {
                    TrainModel model = new TrainModel();

                    // Columns are looked up by name, so their order in the SELECT does not matter.
                    model.setTrainPnr(cursor.getString(cursor.getColumnIndex("pnrNo")));
                    model.setTrainName(cursor.getString(cursor.getColumnIndex("trainName")));
                    model.setTrainCode(cursor.getString(cursor.getColumnIndex("trainCode")));
                    model.setJourneyDate(cursor.getString(cursor.getColumnIndex("trainBookingDt")));
                    model.setSource(cursor.getString(cursor.getColumnIndex("source")));
                    model.setDest(cursor.getString(cursor.getColumnIndex("dest")));


                    trainModel.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();

            if (trainModel.size() > 0) {
                rv_header.setVisibility(View.VISIBLE);
                CategoryListShowUserAdapter categoryListAdapter = new CategoryListShowUserAdapter(this, trainModel);
                lv_previoushistory123.setAdapter(categoryListAdapter);
            } else {
                CategoryListShowUserAdapter categoryListAdapter = new CategoryListShowUserAdapter(this, trainModel);
                lv_previoushistory123.setAdapter(categoryListAdapter);
                rv_header.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d("ERROR", e.getMessage() + "");
        }
    }


    /**
     * Fetches on a worker thread, then parses and updates the views on the UI thread. The two
     * halves pass data only through the document field.
     */
    private class getDocument extends AsyncTask<Void, Void, Void> {

        String title;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // Cleared first, so a failed fetch never shows the previous booking.
            document = null;
            try {



                // The PNR is posted as form data with a 20000 ms (20 s) timeout. An IOException is
                // only printed, and it leaves document null.
                document = Jsoup.connect(url).data("lccp_pnrno1", pnrstr).timeout(20000).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) " +
                        "Chrome/58.0.3029.110 Safari/537.36").header("origin", "https://www.trainspnrstatus.com").header("Accept-Encoding",
                        "gzip, deflate").header("Accept-Language",
                        "en-us,en;q=0.5").header("Accept",
                        "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8").referrer("https://www.trainspnrstatus.com/").post();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The error message is shown when document is null or lacks the two tables (a page
            // such as "not found"). In that case no parsing and no history write happen.
            if (document != null && document.getElementsByClass("table").size() > 1) {

                // Hides the keyboard of whichever view has focus before the result is shown.
                InputMethodManager inputManager = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                title = document.toString();
                // train info
                trainCells = document.getElementsByClass("table").get(0).getElementsByTag("tr").
                        get(2).getElementsByTag("td");
                // journey info
                journeyCells = document.getElementsByClass("table").get(0).getElementsByTag("tr").
                        get(4).getElementsByTag("td");
                passengerTableRows = document.getElementsByClass("table").get(1).getElementsByTag("tbody").get(0).getElementsByTag("tr");

                // source
                tvSourcecode.setText(journeyCells.get(0).text());
                tvSourcename.setText("रिजर्व्ड : " + journeyCells.get(2).text());
                tvSourcedate.setText(trainCells.get(2).text());
                // train info
                tvTrainname.setText(trainCells.get(1).text());
                tvTraincode.setText(trainCells.get(0).text());

                // destination info
                tvDestinationcode.setText(journeyCells.get(1).text());
                tvDestinationname.setText("बोर्डिंग : " + journeyCells.get(3).text());
                // This is only a placeholder. The first non-empty row after the header overwrites
                // it with the class from trainCells index 3.
                tvDestinationdate.setText("--NA--");


                arrayList = new ArrayList<Pass_Dtl>();
                // Set again only by this page's charting row.
                statuschart = null;

                // Starts at 1 to skip the header row. For rows header, Passenger 1, Passenger 2
                // and Charting Status, i runs from 1 to 3, which gives two passengers and one
                // chart status.
                for (int i = 1, arrayLength = passengerTableRows.size(); i < arrayLength; i++) {

                    // Empty rows are recognised by their HTML text and contribute nothing.
                    if (passengerTableRows.get(i).toString().equals("<tr></tr>")) {

                    } else {


                        String rowLabel = passengerTableRows.get(i).getElementsByTag("td").get(0).text();
                        // A contains check, so any label with Passenger in it counts. Cell 1 is
                        // the booking status and cell 2 the current status.
                        if (rowLabel.contains("Passenger")) {
                            Pass_Dtl pass_dtl = new Pass_Dtl();
                            pass_dtl.setBooking_sts(passengerTableRows.get(i).getElementsByTag("td").get(1).text());
                            pass_dtl.setCurrent_sts(passengerTableRows.get(i).getElementsByTag("td").get(2).text());

                            arrayList.add(pass_dtl);

                        }
                        // These labels are matched exactly. The fare and train status rows are
                        // recognised but change nothing.
                        if (rowLabel.contentEquals("Total Booking Fare")) {

                        } else if (rowLabel.contentEquals("Charting Status")) {
                            // Any charting text containing "not", ignoring case, counts as not
                            // prepared and anything else as prepared. For example, "Chart Not
                            // Prepared" gives no and "Chart Prepared" gives yes.
                            if (passengerTableRows.get(i).getElementsByTag("td").get(1).text().toLowerCase().contains("not")) {
                                tv_chartStatus.setText("चार्ट तैयार नहीं");
                                statuschart="no";
                                tv_chartStatus.setTextColor(getActivity().getResources().getColor(R.color.black));
                            } else {
                                tv_chartStatus.setText("चार्ट तैयार है");
                                statuschart="yes";
                                tv_chartStatus.setTextColor(getActivity().getResources().getColor(R.color.green_status_color));

                            }

                            // The blink animation is restarted on every fetch whose page has a
                            // charting row.
                            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

                            tv_chartStatus.startAnimation(anim);
                        } else if (rowLabel.contentEquals("Train Status")) {
                        }

                        tvDestinationdate.setText("क्लास: " + trainCells.get(3).text());


                    }

                    // This block sits inside the row loop, so the adapter is rebuilt once per row.
                    // The result card becomes visible only when the passenger table has at least
                    // two rows.
                    Passengers_details_Pnr_Adapter passengers_details_pnr_adapter = new Passengers_details_Pnr_Adapter(getActivity(), arrayList, trainCells.get(3).text());
                    listPassengerDtl.setAdapter(passengers_details_pnr_adapter);

                    tvMessagePnr.setVisibility(View.GONE);
                    cardViewResultPnr.setVisibility(View.VISIBLE);
                }

                // This runs after the loop, for every page with the tables. The history entry is
                // inserted when no row has this PNR yet and updated otherwise, so each PNR keeps a
                // single history row. It is kept under the PNR that was fetched, even if the field
                // was edited meanwhile.
                Get_previos_item_quantity(pnrstr);

                if (prevoiuquantity == 0) {
                    // The arguments are the same cells shown on screen: train name, code and date,
                    // then the two journey names. Only the insert call passes the extra empty
                    // string.
                    DBHELPER_OBJ.Add_Category(pnrstr, trainCells.get(1).text(),
                            trainCells.get(0).text(), trainCells.get(2).text(), journeyCells.get(2).text(),
                            journeyCells.get(3).text(), "");
                } else {
                    DBHELPER_OBJ.update_item_qty(pnrstr, trainCells.get(1).text(),
                            trainCells.get(0).text(), trainCells.get(2).text(), journeyCells.get(2).text(),
                            journeyCells.get(3).text());
                }
                // Reloaded after the write, so the new PNR is listed.
                getCategoryDetailList();

                // The listener is set again on every successful fetch and reads the fields when
                // tapped, so it shares the latest parsed page. Its PNR line comes from the field
                // at tap time, not from pnrstr.
                iv_share.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                       StringBuilder sb=new StringBuilder();
                        sb.append("पीएनआर -"+pnrEditText.getText().toString());
                        sb.append("\n");
                        sb.append("ट्रैन - "+trainCells.get(1).text()+"("+trainCells.get(0).text()+")");
                        sb.append("\n");
                        sb.append("क्लास - "+trainCells.get(3).text()+"\n"+"कहा से - "+journeyCells.get(0).text()
                                +" कहा तक "+journeyCells.get(1).text());
                        // One line per passenger, in table order, with booking and current status.
                        for(int i=0;i<arrayList.size();i++){
                            sb.append("\n"+"बुकिंग स्टेटस"+"- "+arrayList.get(i).getBooking_sts()+" करंट स्टेटस - "+arrayList.get(i).getCurrent_sts());
                        }
                        // A page without a charting row leaves statuschart null: not shared as ready.
                        if(statuschart == null || statuschart.equalsIgnoreCase("no")){
                            sb.append("\n"+"चार्ट की स्थिति- तैयार नहीं");
                        }else{
                            sb.append("\n"+"चार्ट की स्थिति- तैयार है");
                        }

                        // An implicit ACTION_SEND carrying plain text, started directly without a
                        // chooser.
                        Intent sharingIntent = new Intent();
                      sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                        sharingIntent.setType("text/plain");

                        startActivity(sharingIntent);
                        getActivity().overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom);
                    }
                });


                // The spinner is dismissed only after the views and the history have been updated.
                // Focus then moves to the search button.
                pDialog.dismiss();
                getStatus.requestFocus();
            } else {
                pDialog.dismiss();
                // The same message is shown after a network failure and after a page that lacks
                // the two tables, and any earlier result card is hidden.
                tvMessagePnr.setText("सर्वर में टेक्निकल खराबी के कारण हमें खेद है ! कृपया दोबारा प्रयास करे ! या कुछ देर बाद प्रयास करे "
                );
                tvMessagePnr.setVisibility(View.VISIBLE);
                cardViewResultPnr.setVisibility(View.GONE);
                getStatus.requestFocus();
            }
        }
    }

    @Override
    public void updateUi(boolean isSuccess, int requestCode, Object response) {

    }

    @Override
    public void onEvent(int event, Object data) {
    }

    @Override
    public void onPause() {
        // The banner follows the fragment's lifecycle: it is paused here, resumed in onResume and
        // destroyed in onDestroy.
        if (mAdView_b1 != null) {
            mAdView_b1.pause();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView_b1 != null) {
            mAdView_b1.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mAdView_b1 != null) {
            mAdView_b1.resume();
        }

        // The root view must be focusable and focused to get key events, so these two calls come
        // before the listener is set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is handled. It opens the dashboard and returns true, so
                // the default back handling does not also run. Down events and other keys return
                // false and are passed on.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        startActivity(new Intent(getActivity(), NavagationDashboardActivity.class));
                        getActivity().overridePendingTransition(R.anim.vk_slide_in, R.anim.vk_slide_out);
                        return true;
                    } else {
                        return false;
                    }
                }

                return false;
            }
        });
    }
}
