package app.assetpack;

import android.content.Context;

import ads.AdsHelper;
import ads.BlockingRequest;
import ads.MalformedDataException;
import ads.RequestCallback;
import ads.RequestResult;
import ads.ResultAction;
import ads.ResultHandler;
import common.Preconditions;
import config.ConfigRegistry;
import config.ResultCallback;
import flags.FlagValues;
import flags.Flags;
import html.ScriptInjector;
import tasks.OnFailureListener;
import time.TimeSource;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class AssetPackUtils implements OnFailureListener, TimeSource, ResultCallback, ResultHandler {

	public final static AssetPackUtils syncListener = new AssetPackUtils();
	public final static AssetPackUtils defaultInstance = new AssetPackUtils();
	public final static AdsHelper helper = new AdsHelper();
	public final static AssetPackUtils fallbackInstance = new AssetPackUtils();

	public static void checkArgument(boolean b) {
		if (!b) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Wraps scriptContent in a script element and inserts it at the first anchor a helper accepts.
	 * A null or empty html makes checkNotEmpty throw.
	 */
	public static String injectScript(String scriptContent, String html) {
		Pattern pattern = ScriptInjector.HEAD_CLOSE;
		String script = "<script type=\"text/javascript\">" + scriptContent + "</script>";
		Preconditions.checkNotEmpty(html, "HTML is null or empty");
		// Ranges of HTML comments; an unclosed comment runs to the end of the text.
		ArrayList<int[]> commentRanges = new ArrayList<>();
		int length = html.length();
		int position = 0;
		while (position < length) {
			int commentStart = html.indexOf("<!--", position);
			if (commentStart >= 0) {
				// A range ends at the index where "-->" starts, not after it. For "<!--x-->" the
				// range is [0, 5].
				int commentEnd = html.indexOf("-->", commentStart);
				int[] range = new int[2];
				if (commentEnd >= 0) {
					range[0] = commentStart;
					range[1] = commentEnd;
					commentRanges.add(range);
					// Skips the three characters of "-->" so the next search starts after this
					// comment.
					position = commentEnd + 3;
					continue;
				}
				range[0] = commentStart;
				range[1] = length;
				commentRanges.add(range);
			}
			position = length;
		}
		int[][] ranges = commentRanges.toArray((int[][]) Array.newInstance(int.class, 0, 2));
		int htmlLength = html.length();
		int capacity = script.length() + htmlLength + 16;
		StringBuilder builder = new StringBuilder(capacity);
		// Anchors are tried in this order. The first helper returning true stops the chain, and
		// its output is already in builder.
		return ScriptInjector.insertAfter(html, builder, ScriptInjector.HEAD_OPEN, script, ranges)
				|| ScriptInjector.insertBefore(html, builder, ScriptInjector.HEAD_CLOSE, script, ranges)
				|| ScriptInjector.insertAfter(html, builder, ScriptInjector.BODY_OPEN, script, ranges)
				|| ScriptInjector.insertBefore(html, builder, ScriptInjector.BODY_CLOSE, script, ranges)
				|| ScriptInjector.insertAfter(html, builder, ScriptInjector.HTML_OPEN, script, ranges)
				|| ScriptInjector.insertBefore(html, builder, ScriptInjector.HTML_CLOSE, script, ranges)
				|| ScriptInjector.insertBefore(html, builder, ScriptInjector.FIRST_TAG, script, ranges)
				? builder.toString() : androidx.appcompat.view.a_2.b(script, html);
	}

	public static RequestResult awaitResult(final Context context,final int operationId,final String url,final String postData,final RequestCallback progressCallback) {
		BlockingRequest request = new BlockingRequest(context,operationId, url,postData,progressCallback);
		RequestResult result = null;
		try {
			// Waits at most 50000 ms (50 seconds). A timeout leaves result null, and an
			// interruption is logged and also leaves it null.
			result = (RequestResult) request.responseQueue.poll(50000L,TimeUnit.MILLISECONDS);
		} catch (InterruptedException exception) {
			request.logEvent(2009, request.startTime, exception);
		}
		request.logEvent(3004, request.startTime,null);
		if (result!=null) {
			if (result.status == 7) {
				RequestCallback.resultState = 3;
			} else {
				RequestCallback.resultState = 2;
			}
		}
		// With no response, callers get a placeholder RequestResult rather than null.
		return result == null ? new RequestResult(null, 1, 1) : result;
	}

	@Override
	public long millis() {
		return System.currentTimeMillis();
	}

	@Override
	public void onFailure(Exception e) {
		AssetPackManager.logger.log(5,String.format("Could not sync active asset packs. %s",e),new Object[0]);
	}

	@Override
	public Object getPackStates() {
		List entries = ConfigRegistry.ENTRIES;
		return ((FlagValues) Flags.INSTANCE.supplier.get()).getValue();
	}

	@Override
	public void applyResult(Object result) {
		((ResultAction)result).invoke();
	}

	/** Decodes a four-byte UTF-8 sequence into a surrogate pair. */
	public static void decodeFourByte(byte b1, byte b2, byte b3, byte b4, char[] resultArr, int destIndex) throws MalformedDataException {
		// The shifted sum is zero only when the first two bytes give a code point from U+10000 to
		// U+10FFFF. Overlong forms and values past U+10FFFF are rejected.
		if (isContinuation(b2) || (b1 <<  28) + (b2 + 112) >> 30 != 0 || isContinuation(b3) || isContinuation(b4)) {
			throw MalformedDataException.invalidUtf8();
		}
		int codepoint = ((b1 & 0x07) << 18) | ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
		// Writes two chars, so resultArr needs room at destIndex + 1. For U+1F600: high = 0x7D +
		// 0xD7C0 = 0xD83D, and low = 0x200 + 0xDC00 = 0xDE00.
		resultArr[destIndex] = (char) ((codepoint >>> 10) + (55296 - (65536 >>> 10)));
		resultArr[destIndex + 1] = (char) ((codepoint & 0x03FF) + 56320);
	}

	/** Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates. */
	public static void decodeThreeByte(byte b1, byte b2, byte b3, char[] resultArr, int destIndex) throws MalformedDataException {
		// b2 is checked first, so the signed comparisons only see 0x80..0xBF. After 0xE0 it must
		// be at least 0xA0, since lower values are overlong below U+0800. After 0xED it must be
		// below 0xA0, keeping out the surrogates U+D800..U+DFFF.
		if (isContinuation(b2) || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0) || (b1 == (byte) 0xED && b2 >= (byte) 0xA0) || isContinuation(b3)) {
			throw MalformedDataException.invalidUtf8();
		}
		resultArr[destIndex] = (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
	}

	/**
	 * True when b is outside 0x80..0xBF, which as signed bytes is -128..-65. Callers throw on
	 * true.
	 */
	public static boolean isContinuation(byte b) {
		return b > (byte) 0xBF;
	}
}
