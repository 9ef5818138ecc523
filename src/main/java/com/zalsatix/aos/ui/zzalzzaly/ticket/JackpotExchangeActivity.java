/*
 * Converts a point balance, read as the normal ticket count from TicketViewModel, into tickets at
 * 4 points each, capped at 25 per exchange. Every LiveData update goes through updatePoints, which
 * stores the balance, resets the pending count and redraws the summary. Keypad taps in a sliding
 * panel write digits into inputValue, and its TextWatcher parses them into ticketCount, picks a
 * warning and calls refreshSummary to enable or disable confirm. A successful exchange clears the
 * input, collapses the panel and refreshes the view model, which sends the new balance back into
 * updatePoints.
 */
package com.zalsatix.aos.ui.zzalzzaly.ticket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import java.util.Locale;

import paging.CustomToast;
import app.core.DialogHelper;
import viewmodel.TicketViewModel;
import state.TicketCountState;
import app.ui.binding.TicketJackpotExchangeBinding;
import app.api.InventoryApi;
import app.error.ErrorHelper;

public class JackpotExchangeActivity extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener
{
    private TicketJackpotExchangeBinding binding;

    /**
     * Cost of one ticket; getMaxExchangeTickets, hasEnoughPoints, refreshSummary and the confirm
     * message all divide or multiply by it.
     */
    private final int pointsPerTicket = 4;      // 한 개의 복권을 교환하는데 필요한 포인트 수
    /**
     * Cap used by isTicketCountValid and the TextWatcher; not reassigned in this class.
     */
    private int maxTickets = 25;                // 한 번에 교환 가능한 복권의 최대 개수
    private int pointBalance = 0;               // 사용자가 가진 포인트 잔액
    private int ticketCount = 0;                // 사용자가 입력한 교환하고자 하는 티켓의 개수

    /**
     * Set by a confirm tap and cleared 500 ms later by unlockRunnable. While it is set, confirm,
     * digit and delete taps are ignored, but long-press reset and keypad close still run.
     */
    boolean clickLocked = false;

    private Vibrator vibrator;

    private TicketViewModel viewModel;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        binding = TicketJackpotExchangeBinding.inflate ( getLayoutInflater ( ) );
        setContentView ( binding.getRoot ( ) );

        // May be null, so each use in the keypad handlers checks it first.
        vibrator = ( Vibrator ) getSystemService ( VIBRATOR_SERVICE );

        binding.closeImage.setOnClickListener   ( this );
        binding.confirmButton.setOnClickListener( this );
        binding.ticketCountContainer.setOnClickListener ( this );
        // Touch dragging is turned off, so the panel moves only through setPanelState.
        binding.slidingPanel.setTouchEnabled ( false );
        binding.inputValue.addTextChangedListener( inputWatcher );

        binding.exchangeDescription1.setText ( Html.fromHtml ( getString ( R.string.jackpot_exchange_description_1 ) ) );
        binding.exchangeDescription2.setText ( R.string.jackpot_exchange_description_2 );
        binding.exchangeDescriptionMax.setText ( Html.fromHtml ( getString ( R.string.jackpot_exchange_description_max ) ) );

        viewModel = new ViewModelProvider ( this ).get ( TicketViewModel.class );
        // LiveData delivers the current value and every later refresh to updatePoints while this
        // activity is started.
        viewModel.getTicketCounts().observe ( this, this::updatePoints );
    }

    private void updatePoints ( TicketCountState.TicketCounts counts )
    {
        if ( counts != null )
        {
            // A negative count is clamped to 0 and null counts also give 0, so later arithmetic
            // never sees a negative balance.
            pointBalance = Math.max ( counts.normalTicketCount, 0 );
        }
        else
        {
            pointBalance = 0;
        }

        // The pending count is reset on each balance update, including the one that follows a
        // successful exchange.
        ticketCount = 0;

        binding.normalTicketCurrentCount.setText ( String.format ( Locale.getDefault ( ), "%,d", pointBalance ) );
        binding.exchangeableMaxCount.setText( getMaxExchangeTickets ( ) >= 0 ? String.format ( Locale.getDefault ( ), "%,d", getMaxExchangeTickets ( ) ) : "-" );
        refreshSummary ( );
    }

    @Override
    public boolean dispatchTouchEvent ( MotionEvent ev )
    {
        // All touches are consumed while the panel is dragging, so no button fires mid-drag.
        if ( binding.slidingPanel.getPanelState ( ) == SlidingUpPanelLayout.PanelState.DRAGGING )
        {
            return true;
        }

        return super.dispatchTouchEvent ( ev );
    }

    @Override
    public void onBackPressed ( )
    {
        // Back first collapses an expanded keypad panel and leaves the screen only when the panel
        // is not expanded.
        if ( binding.slidingPanel.getPanelState ( ) == SlidingUpPanelLayout.PanelState.EXPANDED )
        {
            setPanelState ( PanelState.COLLAPSED );
        }
        else
        {
            super.onBackPressed ( );
        }
    }

    @Override
    public void onClick ( View v )
    {
        if ( v.getId ( ) == binding.closeImage.getId ( ) )
        {
            finish ( );
        }
        else if ( v.getId ( ) == binding.confirmButton.getId ( ) )
        {
            if ( clickLocked )
            {
                return;
            }

            // The lock is taken before any dialog opens and released 500 ms later no matter what
            // the dialog does, so a fast double tap opens at most one dialog.
            handler.postDelayed ( unlockRunnable, 500 );
            clickLocked = true;

            if ( canExchange ( ) )
            {
                // The message shows the point cost: 6 tickets gives 24, formatted with locale
                // grouping.
                String message = String.format ( getString(R.string.jackpot_exchange_ticket_confirm_text), String.format ( Locale.getDefault ( ), "%,d", ticketCount * pointsPerTicket ) );

                // Here the negative callback starts the exchange and the positive one reopens the
                // keypad panel.
                DialogHelper.createTwoButtonTextDialog ( activity, message, new DialogHelper.ChoiceCallback()
                {
                    @Override
                    public void onPositive ( )
                    {
                        setPanelState ( PanelState.EXPANDED );
                    }

                    @Override
                    public void onNegative ( )
                    {
                        requestExchange ( );
                    }
                } ).show ( );
            }
            else
            {
                DialogHelper.createMessageDialog(activity, R.string.jackpot_exchange_ticket_not_enough).show ( );
            }
        }
        else if ( v.getId ( ) == binding.ticketCountContainer.getId ( ) )
        {
            setPanelState ( PanelState.EXPANDED );
        }
    }

    public void onKeyPadNumClick ( View v )
    {
        if ( clickLocked )
        {
            return;
        }

        Editable editable = binding.inputValue.getText ( );

        // 현재 입력한 숫자 문자열은 이전에 누른 숫자키에 대해 문자열 결합을 한 후, 현재 누른 키의 문자열을 덧붙인다.
        String inputNumber = editable.toString ( ) + v.getTag ( ).toString ( );

        if ( TextUtils.isEmpty ( inputNumber ) == false )
        {
            if ( vibrator != null )
            {
                vibrator.vibrate ( 50 );
            }

            try
            {
                // Text beyond int range, such as "2147483648", throws here; the exception is
                // recorded and the field resets to "0".
                int number = Integer.parseInt ( inputNumber );

                // Setting the text fires inputWatcher, which updates ticketCount and the summary.
                binding.inputValue.setText ( String.valueOf ( number ) );
            }
            catch ( Exception e )
            {
                FirebaseCrashlytics.getInstance ( ).recordException ( e );

                binding.inputValue.setText ( "0" );
            }
        }
    }

    public void onKeyPadDelClick ( View v )
    {
        if ( clickLocked )
        {
            return;
        }

        deleteLastDigit ( );
    }

    public void onKeyPadCloseClick ( View v )
    {
        setPanelState ( PanelState.COLLAPSED );
    }

    @Override
    public boolean onLongClick ( View v )
    {
        // 롱터치 시 입력값을 0으로 초기화함
        if ( vibrator != null )
        {
            vibrator.vibrate ( 50 );
        }

        // This reset does not check clickLocked; the watcher then sets ticketCount to 0.
        binding.inputValue.setText ( "0" );

        return true;
    }

    private void deleteLastDigit ( )
    {
        if ( clickLocked )
        {
            return;
        }

        // 입력한 텍스트의 값이 삭제되는 상황이므로 텍스트의 길이가 0보다 크면 문자열 뒤의 문자 한 개를 삭제함
        Editable editable = binding.inputValue.getText();
        int len = editable.length();

        if ( len > 0 )
        {
            // Deleting from "12" leaves "1". Deleting the only digit leaves empty text, which the
            // watcher counts as 0 tickets.
            editable.delete(len - 1, len);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    ///
    ///     E X C H A N G E  /  U I  /  S T A T E  /  U T I L I T I E S
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////

    // total number of exchangeable tickets
    int getMaxExchangeTickets ( )
    {
        if ( pointBalance > 0 )
        {
            // Integer division drops leftover points: a balance of 10 allows 2 tickets and leaves
            // 2 points.
            return pointBalance / pointsPerTicket;
        }

        return 0;
    }

    // ticketCount <= maxTickets ?
    boolean isTicketCountValid ( )
    {
        return ticketCount <= maxTickets;
    }

    // has enough user-point for requested ticketCount ?
    boolean hasEnoughPoints ( )
    {
        int neededPoints = ticketCount * pointsPerTicket;

        // Example: a balance of 10 with ticketCount 3 needs 12 points, so the result is false. A
        // ticketCount of 0 is always false, so confirm stays disabled while nothing is entered.
        boolean hasEnough = ( pointBalance > 0 && pointBalance >= neededPoints && ticketCount > 0 );

        return hasEnough;
    }

    // can request for exchange ?
    boolean canExchange ( )
    {
        // Both the point check and the 25-ticket cap must pass; onClick and refreshSummary both
        // gate on this.
        return hasEnoughPoints ( ) && isTicketCountValid ( );
    }

    void requestExchange ( )
    {
        dialogHelper.show();

        // Stays disabled until refreshSummary next runs and canExchange is true.
        binding.confirmButton.setEnabled(false);

        // Captured because on success setText("0") runs the watcher and sets ticketCount to 0
        // before the toast text is built.
        final int mTicketCount = ticketCount;

        InventoryApi.exchangeItem ( settings.getUserId ( ), ticketCount, new ConveyResponse<EmptyResponse> ( )
        {
            @Override
            public void onSuccess ( EmptyResponse response )
            {
                // Responses that arrive after the activity starts finishing are dropped without
                // touching views or the dialog.
                if ( isFinishing ( ) )
                {
                    return;
                }

                dialogHelper.dismiss();

                binding.inputValue.setText ( "0" );

                setPanelState ( PanelState.COLLAPSED );

                viewModel.refresh ( );

                String message = String.format ( getString(R.string.jackpot_exchange_ticket_complete), String.format ( Locale.getDefault ( ), "%,d", mTicketCount ) );
                CustomToast.makeTextFromString ( getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(ConveyFailureEntity e)
            {
                if ( isFinishing ( ) )
                {
                    return;
                }

                dialogHelper.dismiss();

                // responseInspect picks general failure handling or a message dialog whose confirm
                // reloads the balance and collapses the panel.
                if ( e.responseInspect )
                {
                    ErrorHelper.handleFailure ( activity, e );
                }
                else
                {
                    ErrorHelper.showMessageDialog ( activity, e, new ErrorHelper.Callback()
                    {
                        @Override
                        public void onConfirm ( )
                        {
                            viewModel.refresh ( );

                            setPanelState ( PanelState.COLLAPSED );
                        }
                    } );
                }
            }
        } );
    }

    void setPanelState ( PanelState state )
    {
        // Skips the call when the panel is already in the requested state.
        if ( state == binding.slidingPanel.getPanelState ( ) )
        {
            return;
        }

        binding.slidingPanel.setPanelState ( state );
    }

    void refreshSummary ( )
    {
        int neededPoints = ticketCount * pointsPerTicket;

        binding.normalTicketExchangeCount.setText ( String.format ( Locale.getDefault ( ), "%,d", neededPoints ) );
        binding.exchangeCountText.setText ( String.format ( Locale.getDefault ( ), "%,d", ticketCount ) );
        // The count turns purple when positive and dark grey at 0. Confirm follows canExchange, so
        // 30 tickets stays disabled even with enough points.
        binding.exchangeCountText.setTextColor ( ticketCount > 0 ? 0xFF564BDE : 0xFF2D2D2D );
        binding.confirmButton.setEnabled ( canExchange ( ) );
    }

    final Handler handler = new Handler ( );

    final Runnable unlockRunnable = new Runnable ( )
    {
        @Override
        public void run ( )
        {
            // Once the activity is finishing, the lock is left set.
            if ( isFinishing ( ) )
            {
                return;
            }

            clickLocked = false;
        }
    };

    final TextWatcher inputWatcher = new TextWatcher ( )
    {
        @Override
        public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
        {
            if (TextUtils.isEmpty ( text ) == false )
            {
                try
                {
                    ticketCount = Integer.parseInt ( text.toString() );

                    // Affordability is checked before the cap, so only one warning shows. With a
                    // balance of 40 (10 affordable), input 30 shows ticketWarning; with a balance
                    // of 200 (50 affordable), it shows maxOverWarning.
                    if ( ticketCount > getMaxExchangeTickets ( ) )
                    {
                        // overflow
                        binding.ticketName.setVisibility ( View.GONE );
                        binding.ticketWarning.setVisibility ( View.VISIBLE );
                        binding.maxOverWarning.setVisibility ( View.GONE );
                    }
                    else if ( ticketCount > maxTickets )
                    {
                        // over max
                        binding.ticketName.setVisibility ( View.GONE );
                        binding.ticketWarning.setVisibility ( View.GONE );
                        binding.maxOverWarning.setVisibility ( View.VISIBLE );
                    }
                    else
                    {
                        // normal
                        binding.ticketName.setVisibility ( View.VISIBLE );
                        binding.ticketWarning.setVisibility ( View.GONE );
                        binding.maxOverWarning.setVisibility ( View.GONE );
                    }

                    refreshSummary ( );
                }
                catch ( Exception e )
                {
                    // On a parse failure ticketCount keeps its previous value and the summary is
                    // not redrawn.
                    FirebaseCrashlytics.getInstance ( ).recordException ( e );
                }
            }
            else
            {
                // Empty text counts as 0 tickets, which disables confirm.
                ticketCount = 0;

                refreshSummary ( );
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after)
        {
            // Not used
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            // Not used
        }
    };
}
