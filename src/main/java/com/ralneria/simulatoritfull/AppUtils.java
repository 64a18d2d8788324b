package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: money, date and percent formatting, day arithmetic, the save blob, toasts and
 * dialogs.
 */
public final class AppUtils
{
	/**
	 * Screens redraw twice per game day (one game day is 1000 ms).
	 */
	public static final int REFRESH_INTERVAL = 500;

	private static final double MS_IN_DAY = 24.0 * 60 * 60 * 1000;

	private AppUtils() { }

	/**
	 * Whole numbers with a space between thousands: 1000 gives "1 000".
	 */
	private static String NumberFmt(double value, String pattern)
	{
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
		symbols.setGroupingSeparator(' ');
		return new DecimalFormat(pattern, symbols).format(value);
	}

	/**
	 * Money is kept in dollars; it is shown in roubles at the given rate.
	 */
	public static String PriceFmt(double dollars, double dollarRate)
	{
		return NumberFmt(dollars * dollarRate, "#,##0") + $.$(" руб.");
	}

	public static String PriceFmtDollar(double dollars)
	{
		return "$" + NumberFmt(dollars, "#,##0");
	}

	public static String PercentFmt(double percent)
	{
		return NumberFmt(percent, "#,##0.##") + "%";
	}

	public static String DateFmt(Date date)
	{
		return new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date);
	}

	public static String DateTimeFmt(Date date)
	{
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(date);
	}

	public static String NotEnoughMoney(double cash, double price, double dollarRate)
	{
		return String.format($.$("Недостаточно денег!\nУ вас: %s\nНужно: %s"), PriceFmt(cash, dollarRate), PriceFmt(price, dollarRate));
	}

	/**
	 * Uniform between min and max, in either order; min == max gives min.
	 */
	public static double random(double min, double max)
	{
		return min + (max - min) * Math.random();
	}

	/**
	 * Whole days between the two dates, whichever comes first; rounded so that a day shortened or
	 * lengthened by daylight saving still counts as one.
	 */
	public static int getDiffInDays(Calendar a, Calendar b)
	{
		return (int) Math.round(Math.abs(b.getTimeInMillis() - a.getTimeInMillis()) / MS_IN_DAY);
	}

	public static double getDiffYears(Calendar from, Calendar to)
	{
		return (to.getTimeInMillis() - from.getTimeInMillis()) / (MS_IN_DAY * 365.25);
	}

	public static byte[] toByteArray(Object object) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
		return bytes.toByteArray();
	}

	public static Object fromByteArray(byte[] data) throws IOException, ClassNotFoundException
	{
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	/**
	 * Shows the message as a toast; with logs it is also written to the events log, the game date
	 * in front.
	 */
	public static void ShowToast(Activity activity, MessageOptions mo, Logs logs, Calendar date)
	{
		View view = activity.getLayoutInflater().inflate(mo.type.LayoutId(), null);
		((TextView) view.findViewById(R.id.text)).setText(mo.text);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		if (image != null)
		{
			if (mo.image.ImageId() == -1)
				image.setVisibility(View.GONE);
			else
				image.setImageResource(mo.image.ImageId());
		}
		Toast toast = new Toast(activity);
		toast.setView(view);
		toast.setDuration(mo.duration);
		toast.show();

		if (logs != null)
			logs.Logging(date == null ? mo.text : DateFmt(date.getTime()) + ": " + mo.text);
	}

	/**
	 * A button runs its listener, when there is one, with the button as the view; either button
	 * closes the dialog.
	 */
	public static void YesNoDialog(Activity activity, String message, final View.OnClickListener onYes,
			final View.OnClickListener onNo, String yesText, String noText)
	{
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				View.OnClickListener action = (which == DialogInterface.BUTTON_POSITIVE) ? onYes : onNo;
				if (action != null)
					action.onClick(((AlertDialog) dialog).getButton(which));
			}
		};
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(yesText, listener)
				.setNegativeButton(noText, listener)
				.show();
	}

	/**
	 * Loads the banner of the screen's layout, if it has one.
	 */
	public static void setAdMob(Activity activity)
	{
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		if (adView != null)
			adView.loadAd(new AdRequest.Builder().build());
	}
}
