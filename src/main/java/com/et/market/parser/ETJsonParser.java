/*
 * Formats market values and dates for display, fetches raw text over HTTP, and wires a date picker
 * to a text view. NumbertoModel shortens decimal strings with K, Lacs or Cr suffixes and uses
 * putDotAtIndex to move the dot and truncate. setDateSelector's initial fill and each accepted
 * pick both go through UpdateDate. UpdateDate shows the ConvertToDate form and passes the raw
 * string to the caller's listener.
 */
package com.et.market.parser;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.library.parsers.JSONParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ETJsonParser extends JSONParser {

	/**
	 * Parses with the lenient default SimpleDateFormat and formats back, so a single-digit day or
	 * month comes out zero-padded. Returns null when the text does not parse as dd-MM-yyyy.
	 */
	public static String ConvertToDate(String date){
		String strDate=date.trim();
		String pattern = "dd-MM-yyyy";
		SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern);
		Date da=null;
		try {
			da = simpledateformat.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		StringBuilder sb=new StringBuilder();
		sb.append(simpledateformat.format(da));
		return sb.toString();
	}
	
	/**
	 * Works on the text, not a numeric value, so the dot's index picks the suffix: below 4 none, 4
	 * to 5 K, 6 to 7 Lacs, 8 or more Cr. For example, 12345.67 has its dot at index 5,
	 * putDotAtIndex moves it to index 2, and the result is 12.34 K. Any exception, including null
	 * input, gives NA.
	 */
	public static String NumbertoModel(String value) {
		try {
			String model = "";
			String number = value;

			String sign = "";
			// Only a leading minus is the number's sign; one after E is the exponent's.
			if (number.indexOf('-') == 0) {
				sign = "-";
				number = number.substring(1);
			}

			int exponent = number.indexOf('E');
			int dosition = number.indexOf('.');

			if (exponent == -1) {
				if (dosition != -1) {
					if (dosition < 4)// less than 1000, no suffix
					{
						// Keeps two decimals when at least three characters follow the dot,
						// otherwise one; 123.456 becomes 123.45.
						if (number.length() > dosition + 3)
							number = number.substring(0, dosition + 3);
						else
							number = number.substring(0, dosition + 2);
					} else if (dosition < 6)// less than 1 lac = K
					{
						model = "K";
						number = putDotAtIndex(number, dosition - 3);
					} else if (dosition < 8)// less than 1 crore = lacs
					{
						model = "Lacs";
						number = putDotAtIndex(number, dosition - 5);
					} else// 1 crore and above
					{
						model = "Cr";
						number = putDotAtIndex(number, dosition - 7);
					}
				}

			} else// representation in exponent form.
			{
				// The exponent text after E; if it is not an integer, parseInt throws and the
				// method returns NA.
				int exProduct = Integer.parseInt(number.substring(exponent + 1));
				// 10 ^ +2 =100
				if (exProduct <= 0) {
					// Zero or negative exponents are expanded by BigDecimal and cut to one
					// decimal, so 1.23E0 gives 1.2.
					BigDecimal bg = new BigDecimal(number);
					number = bg.toString();
					number = number.substring(0, number.indexOf('.') + 2);
				} else {
					// Take the string before E and add required 0's to it.
					String temp = number.substring(0, exponent);
					int dLength = temp.length();
					// Pads the mantissa with zeros until it is exProduct + 1 characters longer, so
					// the moved dot has digits to land on.
					while (temp.length() < dLength + exProduct + 1)
						temp = temp + "0";

					number = putDotAtIndex(temp, dosition + exProduct + 1);

					// The suffix is then chosen from the dot's new index using the same 4, 6 and 8
					// limits as the plain branch.
					int indexAfterPut = number.indexOf('.');
					if (indexAfterPut < 4)
						number = number.substring(0, indexAfterPut + 1);
					else if (indexAfterPut < 6) {
						model = "K";
						number = putDotAtIndex(number, indexAfterPut - 3);
					} else if (indexAfterPut < 8)// less than 1 crore = lacs
					{
						model = "Lacs";
						number = putDotAtIndex(number, indexAfterPut - 5);
					} else {
						model = "Cr";
						number = putDotAtIndex(number, indexAfterPut - 8);
					}

				}

			}

			if (number.indexOf('.') == 0)
				number = "0" + number;

			// The space is always added, so a value without a suffix ends in a trailing space.
			number = sign + number + " " + model;

			return number;
		} catch (Exception e) {
			e.printStackTrace();
			return "NA";
		}
	}

	public static String httpCall(String url) {

		// Null or empty input is returned unchanged and no request is made.
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		// Encoding the white spaces in the url
		String encodedUrl = url.replace(" ", "%20");
		String httpResp = "";
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(encodedUrl);
		try {
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			// Only a 200 response is read, with line breaks dropped by readLine; any other status,
			// or a failure before reading, returns an empty string.
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(content));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After an IOException mid-read, the lines already appended are still returned.
		httpResp = builder.toString();
		return httpResp;
	}

	/**
	 * Removes the existing dot and inserts one at index. It then keeps two decimals when more than
	 * three characters follow the new dot, otherwise only the integer part plus the dot. The empty
	 * catches swallow out-of-range indexes and leave the result of the last step that succeeded.
	 */
	public static String putDotAtIndex(String number, int index) {
		String rem = "";
		number = number.replace(".", "");
		try {
			rem = number.substring(index);
		} catch (Exception e) {
		}

		try {
			number = number.substring(0, index) + "." + rem;
		} catch (Exception e) {
		}
		if (number.length() > index + 4) {
			try {
				number = number.substring(0, index + 3);
			} catch (Exception e) {
			}
		} else {
			try {
				number = number.substring(0, index + 1);
			} catch (Exception e) {
			}
		}
		return number;
	}

	public interface OnTextDateChangedLisener {
		public void onDateChanged(String date);
	}

	/**
	 * Fills an empty text view with today and makes the button open a picker seeded from the
	 * view's dd-MM-yyyy text. Always returns null.
	 */
	public static String setDateSelector(final Context mContext, final TextView txtCalendarDate, ImageView calendarButton, final OnTextDateChangedLisener onDateChanged) {

		// get the current date
		final Calendar calendar = Calendar.getInstance();
		final int mYear = calendar.get(Calendar.YEAR);
		final int mMonth = calendar.get(Calendar.MONTH);
		final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

		if (TextUtils.isEmpty(txtCalendarDate.getText().toString())) {
			UpdateDate(mDay, mMonth, mYear, txtCalendarDate, onDateChanged);
		}

		DatePickerDialog.OnDateSetListener mDateSetListener =

		new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// Today and the pick are both rebuilt as dd/MM/yyyy strings and parsed, which
				// drops the time of day, so picking today is allowed.
				Calendar cal = Calendar.getInstance();
				int mYear = cal.get(Calendar.YEAR);
				int mMonth = cal.get(Calendar.MONTH);
				int mDay = cal.get(Calendar.DAY_OF_MONTH);

				// Both strings use 1-based months, so they parse as the actual calendar dates.
				final String currDate = ((mDay < 10) ? "0" + mDay : mDay) + "/" + ((mMonth + 1 < 10) ? "0" + (mMonth + 1) : (mMonth + 1)) + "/" + mYear;
				final String datesent = ((day < 10) ? "0" + day : day) + "/" + ((month + 1 < 10) ? "0" + (month + 1) : (month + 1)) + "/" + year;
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				Date date1 = null;
				Date date2 = null;
				try {
					date1 = format.parse(currDate);
					date2 = format.parse(datesent);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				boolean isFuture = date2.after(date1);

				// A future pick only shows a toast; the view and listener keep the previous date.
				if (isFuture) {
					Toast.makeText(mContext, "Future Dates are not allowed", Toast.LENGTH_SHORT).show();
				} else {

					UpdateDate(day, month, year, txtCalendarDate, onDateChanged);
				}

			}

		};

		calendarButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int _mYear = mYear;
				int _mMonth = mMonth;
				int _mDay = mDay;



				if (!TextUtils.isEmpty(txtCalendarDate.getText().toString())) {

					try {
						String date = txtCalendarDate.getText().toString();
						String dateArray[] = date.split("-");
						_mDay = Integer.parseInt(dateArray[0]);
						_mMonth = Integer.parseInt(dateArray[1]);
						_mYear = Integer.parseInt(dateArray[2]);
					} catch (Exception e) {
					}

				}

				// The dialog takes a 0-based month, so the 1-based month from the text is reduced
				// by one.
				new DatePickerDialog(mContext, mDateSetListener, _mYear, _mMonth - 1, _mDay).show();
			}
		});

		return null;

	}

	/**
	 * Adds one to the 0-based month. The view gets the zero-padded form, but the listener gets the
	 * unpadded string with its trailing space: day 5, month 2 shows 05-03 and sends 5-3.
	 */
	public static void UpdateDate(int day, int month, int year, TextView txtCalendarDate, OnTextDateChangedLisener onDateChanged) {
		String selectedDate = "" + day + "-" + (month + 1) + "-" + year + " ";
		txtCalendarDate.setText(ConvertToDate(selectedDate));
		onDateChanged.onDateChanged(selectedDate);
	}

	/**
	 * Rounds half up to two decimals and always prints two places, so 3.14159 shows 3.14 and 2.5
	 * shows 2.50.
	 */
	private static void setTextToTwoDecimalRound(String value, TextView view) {
		Double rLList = (double) Math.round(
				Double.parseDouble(value)
				* 100.00) / 100.00;
		view.setText("" + new DecimalFormat(
				"0.00")
				.format(rLList));
	}

}
