/*
 * Lets the user pick a train from an autocomplete list and a day from a dialog, then fetches that
 * train's live running page and shows it as a status card and a station list. Get Status checks
 * the input first. It then shows the interstitial ad if one is loaded, and the ad's close listener
 * calls SearchDetails; otherwise it calls SearchDetails at once. SearchDetails builds Url from a
 * shared-preferences base, TrainCode and SeletedValue, and starts getDocument. That task POSTs in
 * the background into the shared document field, then parses the HTML table on the UI thread.
 * SeletedValue is set only by UpdateSelected, so a day must be chosen before searching.
 */
package com.brivetec.pnrstatus.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brivetec.pnrstatus.FrameWork.Utills.ConnectivityUtils;
import com.brivetec.pnrstatus.FrameWork.Utills.StringUtils;
import com.brivetec.pnrstatus.FrameWork.Utills.ToastUtils;
import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;
import com.brivetec.pnrstatus.adapter.AutoTrainCompleteAdapter;
import com.brivetec.pnrstatus.adapter.PaymentOptionAdapter;
import com.brivetec.pnrstatus.adapter.Running_Status_list_Adapter;
import com.brivetec.pnrstatus.model.TestPnr.RunningDtlModel;
import com.brivetec.pnrstatus.utils.SharedPrefsUtils;
import com.brivetec.pnrstatus.utils.globel;
import com.brivetec.pnrstatus.widget.NonScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * The time and calendar picker callbacks let the betterpickers dialogs report back here; only the
 * calendar date callback does any work.
 */
public class LiveTrainStatusFragment extends BaseFragment implements RadialTimePickerDialogFragment.OnTimeSetListener, CalendarDatePickerDialogFragment.OnDateSetListener {

    // LogCat tag
    private static final String TAG = LiveTrainStatusFragment.class.getSimpleName();
    /**
     * Static so that the static nested DatePickerFragment can write the chosen date into it; it
     * holds the view of the most recently created fragment.
     */
    static EditText selectDateEditText;
    ArrayList<String> listTrain = new ArrayList<String>();
    String[] train;
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    private static final String FRAG_TAG_TIME_PICKER = "timePickerDialogFragment";
    /**
     * Written by getDocument.doInBackground and read by onPostExecute, so it carries one request's
     * result across threads; it is reset to null at the start of each request.
     */
    Document document;
    String DT;
    //Id's
    private Toolbar mToolbar;
    private ImageView ivLiveimageview, ivShare, ivCancel;
    private NonScrollListView listTrainRoute;
    private ArrayList<RunningDtlModel> arrayList;
    private Running_Status_list_Adapter adapter;
    private AutoCompleteTextView searchEditText;
    private TextView tvTrainnameLive, tvDateLive, tv_doucment;
    private CardView cardViewLive;
    private Animation animBlink;
    /**
     * Url is rebuilt on every search; SeletedValue is the day keyword ("today", "yesterday" or
     * "2daysago") set in UpdateSelected; TrainCode is the 5-character code cut from the search
     * text.
     */
    private String Url, SeletedValue, TrainCode;
    private ProgressDialog pDialog;
    private AlertDialog alert;
    private AlertDialog.Builder builder;
    private ListView lv_paymentmethod;
    private String[] optionlist;
    private ArrayList<String> listOptions;
    private PaymentOptionAdapter adapter1;
    private DialogFragment newFragment;
    private AdView mAdView_b1, mAdView_b2;
    private InterstitialAd admob_interstitial;
    private AdRequest interstial_adRequest;
    Button getStatus;
    int c_day, c_month, c_year;

    /**
     * Sets up the ads, the progress dialog, the train autocomplete, the day dialog and the
     * buttons, with the card hidden until a search succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_train_status, container, false);
        getActivity().overridePendingTransition(R.anim.vk_slide_enter, R.anim.nothing);

        // One interstitial object is kept for the fragment's life and reloaded after each close,
        // so every search can show a fresh ad.
        admob_interstitial = new InterstitialAd(getActivity());
        admob_interstitial.setAdUnitId(getActivity().getResources().getString(R.string.interstital_TI_2));
        interstial_adRequest = new AdRequest.Builder().build();
        admob_interstitial.loadAd(interstial_adRequest);
        admob_interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("Ad mob", "Ad loading...");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // The search runs once the interstitial is closed; a shown ad is used up, so the
                // next one is loaded for the next search
                admob_interstitial.loadAd(interstial_adRequest);
                SearchDetails();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("AdMob::", "Admob ad Opened...");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("AdMob::", "Admob left application...");
            }

        });
        // Runs right after loadAd, which loads asynchronously, so the ad is shown here only if
        // isLoaded already reports true.
        if (admob_interstitial != null && admob_interstitial.isLoaded()) {
            admob_interstitial.show();
        }
        //adView setup
        mAdView_b1 = view.findViewById(R.id.adView_TI_1);
        AdRequest adRequest_b1 = new AdRequest.Builder()
                .build();
        mAdView_b1.loadAd(adRequest_b1);

        //Progress Dialog
        pDialog = new ProgressDialog(getActivity());
        // The dialog can't be dismissed by an outside touch, so it stays up until onPostExecute or
        // a failure path dismisses it.
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setIndeterminate(true);
        pDialog.setMessage("लोड हो रहा है...");
        pDialog.setCanceledOnTouchOutside(false);
        //List View
        listTrainRoute = view.findViewById(R.id.list_train_running);
        //Card View
        cardViewLive = view.findViewById(R.id.card_view_livedetails);

        ivShare = view.findViewById(R.id.iv_share);
        ivCancel = view.findViewById(R.id.iv_cancel);
        //TextView
        tvTrainnameLive = view.findViewById(R.id.tv_trainname_live);
        tvDateLive = view.findViewById(R.id.tv_date_live);
        //Visibility Gone
        cardViewLive.setVisibility(View.GONE);

        searchEditText = view.findViewById(R.id.searchTrainEditText);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Each train entry is expected as name, hyphen, then code, since Get Status splits the
        // text on "-" to find the code.
        train = getResources().getStringArray(R.array.train);

        for (String trainName : train) {
            listTrain.add(trainName);
        }

        AutoTrainCompleteAdapter adapter = new AutoTrainCompleteAdapter(getActivity(),
                R.layout.layout_search_auto, R.id.actv_textView, listTrain);

        // A threshold of 1 makes suggestions appear after the first typed character.
        searchEditText.setThreshold(1);
        searchEditText.setAdapter(adapter);

        selectDateEditText = view.findViewById(R.id.traveldate_editext);
        // A new day-choice dialog is built on every click and stored in alert. UpdateSelected
        // later cancels that same alert, so it depends on this dialog having been created first.
        selectDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inflated with a null parent because the AlertDialog supplies the container once
                // setView is called.
                View view = LayoutInflater.from(getActivity()).
                        inflate(R.layout.payment_option_list_dialog, null);
                builder = new AlertDialog.Builder(getActivity());
                builder.setView(view);

                lv_paymentmethod = view.findViewById(R.id.lv_paymment_methods);
                ImageView ivClose = view.findViewById(R.id.resetClose);

                Button btn_doneoption = view.findViewById(R.id.btn_donepaymentoption);
                btn_doneoption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectDateEditText.setVisibility(View.VISIBLE);
                        alert.cancel();
                    }
                });
                // The option list is rebuilt from the resource array each time, so repeated opens
                // do not stack duplicate entries.
                listOptions = new ArrayList<>();
                optionlist = getResources().getStringArray(R.array.entries_trainlive_dates);

                for (String tStatus : optionlist) {
                    listOptions.add(tStatus);
                }

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.cancel();
                    }
                });
                // The adapter is given this fragment rather than only a context, which lets a
                // chosen row reach this fragment.
                adapter1 = new PaymentOptionAdapter(LiveTrainStatusFragment.this, listOptions);
                lv_paymentmethod.setAdapter(adapter1);

                // The dialog animation is set on the window's attributes before show, so it
                // applies when the dialog first appears.
                alert = builder.create();
                alert.setCanceledOnTouchOutside(false);
                alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                alert.show();
            }
        });
        // Clears both fields and hides the card, then returns to the dashboard; CLEAR_TOP drops
        // activities above an existing dashboard instance.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardViewLive.setVisibility(View.GONE);
                searchEditText.setText("");
                selectDateEditText.setText("");
                Intent i = new Intent(getActivity(), NavagationDashboardActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        tv_doucment = view.findViewById(R.id.tv_doucment);
        //Get Status Button
        getStatus = view.findViewById(R.id.getLiveTrain_Button);
        // Checks in order: network, non-empty train text, a "-" in it, a 5-character code after
        // it, then a chosen day; the first failure marks its field and returns. Example: "NAME -
        // 12345" splits into "NAME " and " 12345", and the trimmed "12345" passes. "A-B - 12345"
        // gives parts[1] "B ", trimmed to "B" of length 1, which fails.
        getStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
                    if (StringUtils.isNullOrEmpty(searchEditText.getText().toString())) {
                        searchEditText.setError(getString(R.string.field_required));
                        searchEditText.setFocusable(true);
                        searchEditText.requestFocus();
                        return;
                    } else if (!searchEditText.getText().toString().contains("-")) {
                        searchEditText.setError(getString(R.string.field_required));
                        searchEditText.setFocusable(true);
                        searchEditText.requestFocus();
                        return;
                    } else {

                        // Only the piece after the first hyphen is used, so a hyphen inside the
                        // train name moves the code out of parts[1].
                        String[] parts = searchEditText.getText().toString().split("-");
                        TrainCode = parts.length > 1 ? parts[1].trim() : "";
                        if (TrainCode.length() != 5) {
                            searchEditText.setError(getString(R.string.field_required));
                            searchEditText.setFocusable(true);
                            searchEditText.requestFocus();
                            return;
                        } else if (StringUtils.isNullOrEmpty(selectDateEditText.getText().toString())) {
                            selectDateEditText.setError(getString(R.string.field_required));
                            selectDateEditText.setFocusable(true);
                            selectDateEditText.requestFocus();
                            return;
                        } else {
                            //Interstitial..
                            if (admob_interstitial != null && admob_interstitial.isLoaded()) {
                                admob_interstitial.show();
                            } else {
                                // No ad loaded (not yet, or it failed): the request starts at once.
                                SearchDetails();
                            }
                        }
                    }
                } else {
                    // Without network the card is hidden and the dialog dismissed as well, so no
                    // earlier result or spinner is left showing.
                    cardViewLive.setVisibility(View.GONE);
                    pDialog.dismiss();
                    ToastUtils.showToast(getActivity(),
                            getString(R.string.check_connection));
                }
            }
        });
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        return view;
    }

    /**
     * Clears the list adapter first so old rows vanish while the new request runs. Example Url:
     * the stored base followed by "12345-today". If no day was chosen, SeletedValue is null and
     * toString throws; the catch then hides the card and no request starts.
     */
    private void SearchDetails() {

        try {
            listTrainRoute.setAdapter(null);
            // The base comes from shared preferences with an empty default, so the Url is only as
            // complete as the stored "baseurlstatus" value.
            Url = SharedPrefsUtils.getSharedPrefString(getActivity(), "baseurlstatus", "baseurlstatus",
                    "") + TrainCode + "-" + SeletedValue.toString();
            //Run document
            new getDocument().execute();
        } catch (Exception ex) {
            cardViewLive.setVisibility(View.GONE);
            pDialog.dismiss();
            ex.printStackTrace();
        }
    }

    /**
     * An AsyncTask with no inputs or outputs; it passes its result only through the outer document
     * field and updates the outer views in onPostExecute.
     */
    private class getDocument extends AsyncTask<Void, Void, Void> {
        String title;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog.show();
        }

        /**
         * Runs off the UI thread, so it only fills document and touches no views.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Cleared first, so a failed request never shows the previous result.
            document = null;
            try {
                // POST with a 30000 ms (30 s) timeout. On IOException the document field stays
                // null, so onPostExecute hides the card.
                document = Jsoup.connect(Url).timeout(30000).
                        userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/52.0.2743.116 Safari/537.36").
                        header("Connection", "keep-alive").
                        header("Accept-Encoding", "gzip, deflate").
                        header("Accept-Language", "en-us,en;q=0.8").header("Accept", "application/x-www-form-urlencoded").post();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Requires the "table table-striped runtable" element with at least one tbody; anything
         * else counts as failure and only hides the card and dismisses the dialog.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Null when this request failed; a page without the running table (such as "not
            // found") is treated the same way.
            if (document != null && !document.getElementsByAttributeValue("class", "table table-striped runtable").select("tbody").isEmpty()) {
                // Hides the soft keyboard using the focused view's window token, so the result
                // card isn't covered.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                tvTrainnameLive.setText(searchEditText.getText().toString());
                // The three checks are separate ifs on the date field's text, so the last one that
                // matches sets tvDateLive; if none match, the label keeps its previous text.
                if (selectDateEditText.getText().toString().contains("आज")) {
                    tvDateLive.setText("आज");
                }
                if (selectDateEditText.getText().toString().contains("कल")) {
                    tvDateLive.setText("बिता कल");
                }
                if (selectDateEditText.getText().toString().contains("दिन")) {
                    tvDateLive.setText("2 दिन पहले");
                }
                // The warning div's HTML is rendered as styled text in the status banner, and the
                // same HTML decides the banner colour.
                tv_doucment.setText(Html.fromHtml(document.select("div.alert-warning").toString()));
                cardViewLive.setVisibility(View.VISIBLE);
                // Colour rule: green unless the warning text contains "late" or "Late", in which
                // case it is red.
                if (!document.select("div.alert-warning").toString().contains("late") && !document.select("div.alert-warning").toString().contains("Late"))
                    tv_doucment.setBackgroundResource(R.color.green_status_color);
                else
                    tv_doucment.setBackgroundResource(R.color.red_status_color);
                document.getElementsByAttributeValue("class", "alert alert-warning");
                Elements tableElement = document.getElementsByAttributeValue("class", "table table-striped runtable");
                // The check above makes sure both get(0) calls find the table and its tbody.
                Elements tbody = tableElement.get(0).getElementsByTag("tbody");
                Elements tr = tbody.get(0).getElementsByTag("tr");

                // Rows come from the first table's first tbody only.
                int noOfRows = tr.size();

                arrayList = new ArrayList<>();
                if (noOfRows > 0) {
                    // Stops at noOfRows - 1, so the last row never becomes a model; for example 10
                    // rows give 9 entries.
                    for (int i = 0; i < noOfRows - 1; i++) {
                        RunningDtlModel mSchedule = new RunningDtlModel();
                        // A literal empty "<tr></tr>" row still adds a model, just with no fields
                        // set, so list positions follow table rows.
                        if (!tr.get(i).toString().equals("<tr></tr>")) {
                            // Cells are read by position 0 to 6. A row with fewer cells throws
                            // partway and the exception is swallowed, so its model keeps only the
                            // fields set before the missing cell and is still added.
                            try {
                                mSchedule.setSno(tr.get(i).getElementsByTag("td").get(0).text());
                                mSchedule.setStnname(tr.get(i).getElementsByTag("td").get(1).text());
                                mSchedule.setSch_arriv(tr.get(i).getElementsByTag("td").get(2).text());
                                mSchedule.setSch_deprt(tr.get(i).getElementsByTag("td").get(3).text());
                                mSchedule.setAct_arriv(tr.get(i).getElementsByTag("td").get(4).text());
                                mSchedule.setAct_deprt(tr.get(i).getElementsByTag("td").get(5).text());
                                mSchedule.setDistance(tr.get(i).getElementsByTag("td").get(6).text());

                            } catch (Exception ex) {
                            }
                        }
                        // Added whether parsing succeeded or not, which keeps one entry per
                        // scanned row.
                        arrayList.add(mSchedule);
                    }
                }
                adapter = new Running_Status_list_Adapter(getActivity(), arrayList);
                listTrainRoute.setAdapter(adapter);
                //BlinkAnimation..
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(2500); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                // With REVERSE and INFINITE repeats the banner fades in over 2500 ms and back out
                // over 2500 ms, over and over, until another animation replaces it.
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                tv_doucment.startAnimation(anim);
                // The share listener captures this copy because the next request sets the document
                // field back to null; sharing then still uses the result that is on screen.
                final Document finalDocument = document;
                // Builds a plain-text share of the train text, the date field and the warning
                // text, and opens the system chooser with ACTION_SEND.
                ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String TRAIN_NAME_SHARE = "Train Name- " + searchEditText.getText().toString();
                        String DOJ_SHARE = "DOJ- " + selectDateEditText.getText().toString();
                        String LIVE_STATUS_SHARE = "Live Status- " + Html.fromHtml(finalDocument.select("div.alert-warning").toString());
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, TRAIN_NAME_SHARE + "\n" + DOJ_SHARE + "\n" + LIVE_STATUS_SHARE);
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                        getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                    }
                });
                // Dismiss the progress dialog
                pDialog.dismiss();
            } else {
                pDialog.dismiss();
                cardViewLive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Limits a standard date picker to the present moment: the range is one second either side of
     * now, so only the current day can be picked.
     */
    public static class DatePickerFragment extends android.support.v4.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dateplaner = new DatePickerDialog(getActivity(), this, year, month, day);

            // Both bounds come from separate currentTimeMillis calls, and each lies within a
            // second of the initial date from Calendar.getInstance.
            dateplaner.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dateplaner.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);

            return dateplaner;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, hence month + 1; the text is day-month-year,
            // written into the shared static field.
            selectDateEditText.setText(globel.append_zero(day) + "-" + globel.append_zero(month + 1) + "-" + year);
            Log.d("@Datereceived", globel.append_zero(day) + "-" + globel.append_zero(month + 1) + "-" + year);
        }

    }

    @Override
    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {

    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {

        // Month arrives zero-based and is shifted first; day and month are then padded to two
        // digits. Example: dayOfMonth 5 and monthOfYear 2 become "05-03-" followed by the year.
        monthOfYear++;
        String checkDay = "" + dayOfMonth;
        String checkMonth = "" + monthOfYear;
        if (dayOfMonth < 10)
            checkDay = "0" + dayOfMonth;
        if (monthOfYear < 10)
            checkMonth = "0" + monthOfYear;

        // Written through the static field, so it updates the field of whichever fragment last
        // created its view.
        selectDateEditText.setText(checkDay + "-" + checkMonth + "-" + year);
    }

    @Override
    public void updateUi(boolean isProgress, int tag, Object presponse) {

    }

    @Override
    public void onEvent(int eventType, Object data) {

    }

    @Override
    public void getData(int loaderId) {

    }

    /**
     * The toolbar home button starts the dashboard with an empty "POSITION" extra and consumes the
     * event; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                getActivity().overridePendingTransition(R.anim.nothing, R.anim.vk_slide_exit);
                Intent in = new Intent(getActivity(), NavagationDashboardActivity.class);
                in.putExtra("POSITION", "");
                startActivity(in);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Update Selected from filter dialog..
    public void UpdateSelected(String selected) {
        // The shown text becomes the dialog's label, and the keyword for the Url is taken from it.
        // The checks are separate ifs, so the last match wins; text matching none leaves
        // SeletedValue unchanged.
        selectDateEditText.setText(selected);
        if (selected.contains("आज"))
            SeletedValue = "today";
        if (selected.contains("कल"))
            SeletedValue = "yesterday";
        if (selected.contains("दिन"))
            SeletedValue = "2daysago";
        alert.cancel();
    }

    /**
     * The banner is paused before super.onPause, so it stops while the fragment is still attached.
     */
    @Override
    public void onPause() {

        if (mAdView_b1 != null) {
            mAdView_b1.pause();
        }
        super.onPause();

    }

    /**
     * Resumes the banner and takes over the back key for this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView_b1 != null) {
            mAdView_b1.resume();
        }
        // A view's key listener fires only while it has focus, so the root view is made focusable
        // and given focus before the listener is set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts on key-up only, so one press starts the dashboard once; returning true
                // consumes the event, and every other key returns false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    Intent intent = new Intent(getActivity(),NavagationDashboardActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.vk_slide_in, R.anim.vk_slide_out);

                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * The banner is destroyed before super.onDestroy so its resources are freed with the fragment.
     */
    @Override
    public void onDestroy() {

        if (mAdView_b1 != null) {
            mAdView_b1.destroy();
        }
        super.onDestroy();
    }
}
