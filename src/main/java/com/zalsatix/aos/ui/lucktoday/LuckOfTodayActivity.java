/*
 * Collects a name, birth date, birth time and calendar type, sends them through LuckRequest, and
 * shows the fortune text taken from the returned HTML in a sliding result panel. onCreate sets up
 * the spinners, restores the once-a-day state and registers the listeners. A click on the button
 * runs requestLuck, which validates the input, sets the static luckDone flag, replaces the form
 * with the result view and starts the asynchronous request. The request's callbacks run on this
 * activity: they dismiss the progress dialog and either fill in the text or clear luckDone so the
 * user can try again the same day.
 */
package com.zalsatix.aos.ui.lucktoday;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import app.api.AnalyticsLogger;
import app.core.DialogHelper;
import app.ui.binding.LuckOfTodayBinding;

/**
 * A class that represents the Activity for Daily Fortune.
 * Daily fortunes are available once a day: the date of use is kept in a static field,
 * compared with the date of the current system, and the request is blocked on the same day.
 */
public class LuckOfTodayActivity extends AppBaseActivity implements View.OnClickListener
                                                                  , AdapterView.OnItemSelectedListener {
    public static final String TAG = LuckOfTodayActivity.class.getSimpleName();

    /**
     * Package-visible so PanelHeightListener can reach viewDummy, btLuck and the sliding panel
     * layout.
     */
    LuckOfTodayBinding binding;

    /**
     *  Viewing Date Picker
     */
    private DatePickerDialog datePickerDialog;

    /**
     *  Viewing Time Picker
     */
    private TimePickerDialog timePickerDialog;

    public ArrayAdapter genderAdapter;
    public ArrayAdapter calendarAdapter;

    /**
     * Static, so the flag outlives this activity instance and is seen by the next instance created
     * in the same process. It is set when a request starts, and cleared when the request fails or
     * input is missing.
     */
    private static boolean luckDone = false;
    /**
     * Static yyyy-MM-dd string of the day the last instance was created; restoreDailyState reads
     * it as the earlier day before overwriting it with today.
     */
    private static String currentDate = "";
    /**
     * Per-instance copy of the date that counts as already used, or empty when no fortune has been
     * taken.
     */
    private        String saveDate = "";

    /**
     * Both hold the selected spinner labels as text. calendarValue chooses the code sent for the
     * calendar type and also appears in the result header.
     */
    private String genderValue;
    private String calendarValue;

    /**
     * Shared by both pickers. Each picker opens at the values last chosen and writes only its own
     * fields back, so picking a date keeps the time and the reverse.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Fixed when the activity is built, so the day check and the result heading use that moment
     * even if the screen stays open past midnight.
     */
    Date today = new Date(System.currentTimeMillis());

    /**
     * Collapsed height of the sliding panel, written both here and by PanelHeightListener.
     */
    int panelHeight;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches by view id to the two picker fields and the request button; any other view passed
     * in is ignored.
     */
    @Override
    public void onClick(View view) {
        int resId = view.getId();

        if(resId == binding.etDatepicker.getId()) {
            showDatePicker();
        } else if(resId == binding.etTimepicker.getId()) {
            showTimePicker();
        } else if(resId == binding.btLuck.getId()) {
            requestLuck();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LuckOfTodayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.componentHeaderView.setBack(v -> {
            onBackPressed();
        });

        // Content Activity 초기화
        init();
        // State(Flag) 초기화
        restoreDailyState();
        // EditText 리스너 등록
        binding.etDatepicker.setOnClickListener(this);
        binding.etTimepicker.setOnClickListener(this);
        // Button 리스너 등록
        binding.btLuck.setOnClickListener(this);
        // Spinner 토글 리스너 등록
        binding.spGenderOption.setOnItemSelectedListener(this);
        binding.spCalendarOption.setOnItemSelectedListener(this);

        AnalyticsLogger.logEvent("luck_today_view", settings.getSettingsKey(), null);
    }

    /**
     * 오늘의 실행 상태 값 초기화
     */
    private void restoreDailyState() {
        //이전
        if(luckDone) {
            // A prior instance in this process that started a request left luckDone true, so the
            // date it stored becomes the candidate used day; otherwise no day counts as used.
            saveDate = currentDate;
        } else {
            saveDate = "";
        }

        // Formats the instance's creation time as yyyy-MM-dd in the default locale, so it can be
        // compared with the stored string by plain equality.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(today);

        if (AppConfig.loggable) {
            Log.e(TAG, TAG + " --> onCreate --> { isLuckAlreadyDone: " + luckDone + "   saveDate: " + saveDate + "   currentDate: " + currentDate + " }");
        }

        //오늘 실행한 경우
        if (!TextUtils.isEmpty(saveDate) && saveDate.equals(currentDate)) {
            // Stored date equals today: the fortune was already taken today. Any other case,
            // including a first start with an empty saveDate, clears the flag and records today
            // instead.
            luckDone = true;
        } else {
            luckDone = false;
            saveDate = currentDate;
        }

        //기록한 날자와 오늘 날자가 같음 -> 제한 메시지 표시
        if (luckDone) {
            // Locks the button with the limit text and a grey background, and shows the limit
            // dialog as soon as the screen opens.
            binding.btLuck.setText(R.string.zzal_luck_execute);
            binding.btLuck.setEnabled(false);
            binding.btLuck.setBackgroundColor(getResources().getColor(R.color.light_gray));

            DialogHelper.createMessageDialog(activity, R.string.zzal_luck_execute_limited_message).show();
        } else {    //기록한 날자와 오늘 날자가 다름
            binding.btLuck.setText(R.string.zzal_luck_execute_init);
            binding.btLuck.setEnabled(true);
        }
    }

    /**
     * 오늘의 운세 요청 - Web서버 연동
     */
    private void requestLuck() {
        // Shows the progress dialog before validating, so the success path and every failure path
        // below can dismiss it.
        String name = binding.etName.getText().toString();

        dialogHelper.show();

        String leapMonth = "";

        // Maps the three calendar labels from the spinner to the codes the server's calendar field
        // receives. Any other label, or none, leaves leapMonth empty, and the check below then
        // fails.
        switch(calendarValue) {
            case "양력":
                leapMonth = "2";
                break;
            case "음력(평달)":
                leapMonth = "1";
                break;
            case "음력(윤달)":
                leapMonth = "-1";
                break;
        }
        // Name, date, time and a known calendar type are all required; the gender selection is
        // neither checked nor sent.
        if (!name.equals("") && !TextUtils.isEmpty(binding.etDatepicker.getText().toString())
                              && !TextUtils.isEmpty(binding.etTimepicker.getText().toString())
                              && !TextUtils.isEmpty(leapMonth)) {
            // 오늘의 운세를 확인하였음 - 오늘 더이상 확인 불가
            luckDone = true;

            // luckDone is raised before the network call, so a new instance is blocked while the
            // call runs. The dummy view takes the button's place and later supplies the panel
            // height.
            binding.viewDummy.setVisibility(View.VISIBLE);
            binding.btLuck.setVisibility(View.GONE);

            showResult();

            // Splits the picker text on whitespace and keeps the leading digits of each part. The
            // date text in the yyyy년 MM월 dd일 shape gives four, two and two digits; a time "08시
            // 30분" gives "08" and "30".
            String date = binding.etDatepicker.getText().toString();
            String[] dateArray = date.split("\\s");

            // The fixed-width substrings depend on the exact formats the pickers write, where zero
            // padding keeps month, day, hour and minute at two digits.
            dateArray[0] = dateArray[0].substring(0,4);
            dateArray[1] = dateArray[1].substring(0,2);
            dateArray[2] = dateArray[2].substring(0,2);

            String time = binding.etTimepicker.getText().toString();
            String[] timeArray = time.split("\\s");

            timeArray[0] = timeArray[0].substring(0,2);
            timeArray[1] = timeArray[1].substring(0,2);

            LuckRequest luckRequest = null;

            if(AppConfig.loggable) {
                StringBuilder sb = new StringBuilder();
                sb.append(TAG + " --> luckTask--> { ")
                        .append("et_name: " + name + "  ")
                        .append("dateArray[0]: " + dateArray[0] + "  ")
                        .append("dateArray[1]: " + dateArray[1] + "  ")
                        .append("dateArray[2]: " + dateArray[2] + "  ")
                        .append("timeArray[0]: " + timeArray[0] + "  ")
                        .append("timeArray[1]: " + timeArray[1] + "  ")
                        .append("leapMonth: " + leapMonth);

                Log.e(TAG, sb.toString());
            }

            // Each part is passed as a string; LuckRequest percent-encodes them as EUC-KR.
            luckRequest = new LuckRequest(name
                                        , dateArray[0]
                                        , dateArray[1]
                                        , dateArray[2]
                                        , timeArray[0]
                                        , timeArray[1]
                                        , leapMonth);

            // AsyncTask delivers either callback on the main thread after the background request
            // finishes.
            luckRequest.requestAsync(new LuckRequest.ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        dialogHelper.dismiss();

                        // A success leaves luckDone set, so the day stays used; the HTML is
                        // reduced to the fortune text before display.
                        binding.lyLuckContents.luckInput.setText(formatResult(result));
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String result) {
                    // 요청 실패 - 오늘 다시 확인 가능
                    luckDone = false;

                    // Clearing luckDone above lets the user retry the same day. The isShowing
                    // check avoids dismissing a dialog that is already gone.
                    if(dialogHelper.isShowing())
                        dialogHelper.dismiss();

                    if (AppConfig.loggable) {
                        Log.e(TAG, TAG + " --> luckTask--> onFailed --> { make(result) :  " + formatResult(result) + " }");
                    }
                }
            });

        } else {
            // Missing input neither uses up the day nor changes the view; only a toast asks for
            // the values.
            luckDone = false;

            if(dialogHelper.isShowing())
                dialogHelper.dismiss();

            Toast.makeText(LuckOfTodayActivity.this, "값을 입력해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the value of the input named daysol (jsoup's val() gives the first match's value, or
     * an empty string when nothing matches). It then turns runs of one, two or three spaces after
     * a period into the same number of line breaks.
     */
    private String formatResult(String result) {
        Document document  = Jsoup.parse(result);
        Elements elements  = document.select("input[name=daysol]");

        String resultText = elements.val();
                // Longest run first. Applied first, the single-space rule would turn "A.   B" into
                // "A.\n  B", and the longer rules would no longer match. In this order the text
                // becomes "A.\n\n\nB".
                resultText = addTripleBreaks(resultText);
                resultText = addDoubleBreaks(resultText);
                resultText = addSingleBreaks(resultText);

        return resultText;
    }
    private String addSingleBreaks(String result) {
        return result.replace(". ", ".\n");
    }

    private String addDoubleBreaks(String result) {
        return result.replace(".  ", ".\n\n");
    }

    private String addTripleBreaks(String result) {
        return result.replace(".   ", ".\n\n\n");
    }

    /**
     * 오늘의 운세 결과 View
     */
    @SuppressLint("SetTextI18n")
    private void showResult() {
        // Hides the keyboard that the name field may have left open, using the button's window
        // token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.btLuck.getWindowToken(), 0);

        // Builds the header "( calendar label, date, time )" from the raw picker text.
        String brithDate = "( " + calendarValue + " " +
                            binding.etDatepicker.getText().toString() +
                              " "+ binding.etTimepicker.getText().toString() + " )";

        // Korean characters are not pattern letters, so SimpleDateFormat copies them literally
        // around the date fields.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("오늘 yyyy년 MM월 dd일");
        String date = simpleDateFormat.format(today);

        binding.tvResultName.setText(binding.etName.getText().toString());
        binding.tvResultBirthDate.setText("" + brithDate);
        binding.tvToday.setText(date);

        // Swaps the input section for the detail section; the panel height is read after this
        // layout change has run.
        binding.lyAccount.setVisibility(View.GONE);
        binding.lyAccountDetail.setVisibility(View.VISIBLE);

        schedulePanelUpdate();
    }

    /**
     * Date Picker 초기화
     */
    private void showDatePicker() {
        // Opens at the shared calendar's values, which stay at the current date until a date has
        // been picked.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        datePickerDialog = new DatePickerDialog(this, R.style.datePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, dayOfMonth);

                // The Korean-locale text written here is the exact shape that requestLuck later
                // splits and cuts.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);
                String date = simpleDateFormat.format(calendar.getTime());
                binding.etDatepicker.setText(date);
            }
        }, year, month, day);

        datePickerDialog.setTitle(R.string.zzal_luck_datepicker_title);
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent );
        datePickerDialog.show();
    }
    /**
     * Time Picker 초기화
     */
    private void showTimePicker() {
        // HOUR_OF_DAY gives 0–23, which matches the 24-hour mode passed as the last argument
        // below.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        timePickerDialog = new TimePickerDialog(this, R.style.timePickerTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);

                // HH keeps hours at two digits, which requestLuck's substring(0,2) relies on.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH시 mm분", Locale.KOREA);
                String time = simpleDateFormat.format(calendar.getTime());
                binding.etTimepicker.setText(time);
            }
        }, hour, minute, true);

        timePickerDialog.setTitle(R.string.zzal_luck_Timepicker_title);
        timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent );
        timePickerDialog.show();
    }

    /**
     * 결과 패널 높이 설정
     */
    private void updatePanelHeight() {
        // finishing이면
        if(isFinishing())
            return;

        // Reads the dummy view's height, now that it is visible and laid out, as the collapsed
        // panel height.
        panelHeight = binding.viewDummy.getHeight();

        binding.slidingUpPanelLayout.setPanelHeight(panelHeight);
        // Attaches PanelHeightListener so the height is checked again while the panel slides.
        binding.slidingUpPanelLayout.addPanelSlideListener(new PanelHeightListener(this));
    }

    /**
     * SlideUPPanel Panel height Operation
     */
    private void schedulePanelUpdate() {
        // Posting delays the height read until after the pending layout pass. Read directly, the
        // view that was just made visible could still report its old height, typically zero.
        binding.viewDummy.post(this::updatePanelHeight);
    }

    /**
     * init Content Activity.
     */
    private void init() {
        // TYPE_NULL stops the keyboard from typing into the date and time fields, so they change
        // only through the pickers.
        binding.etDatepicker.setInputType(InputType.TYPE_NULL);
        binding.etTimepicker.setInputType(InputType.TYPE_NULL);

        setupSpinner(genderAdapter, R.array.spinner_gender, binding.spGenderOption);
        setupSpinner(calendarAdapter, R.array.spinner_calendar, binding.spCalendarOption);
    }

    /**
     * 스피너 ArrayAdapter 초기화
     */
    private void setupSpinner(ArrayAdapter arrayAdapter, int arrayAdapterId, Spinner spinner) {
        // Fills the spinner from a string-array resource only when the adapter passed in is null.
        if(arrayAdapter == null) {
            arrayAdapter =               ArrayAdapter.createFromResource(LuckOfTodayActivity.this
                                                  , arrayAdapterId
                                                  , android.R.layout.simple_spinner_dropdown_item);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arrayAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read again from the spinners on any selection, so the fields match what
        // is shown whichever spinner fired. Spinner also reports its initial selection, which
        // fills the fields before the first click.
        genderValue = binding.spGenderOption.getSelectedItem().toString();
        calendarValue = binding.spCalendarOption.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only logs the current values; no default is applied when a spinner loses its selection.
        if (AppConfig.loggable) {
            Log.e(TAG, "LuckOfTodayActivity --> onNothingSelected : { genderValue: " + genderValue + "calendarValue: " + calendarValue + " } "   );
        }
    }
}
