/*
 * Turns an ad response string into a ProcessorResult whose named sections receive banners and
 * additional-data rules. parseAdBundle picks a path. VAST input goes through VastParser, whose
 * banners get the node's overrides and fill one section. Other input is read as JSON: the object
 * under the ad slot's format supplies settings, and its "sections" object supplies items for the
 * node's named section or for every section. Items are inserted at the node's end-time index when
 * it is non-negative, otherwise appended. A null result is created only once parsing has got far
 * enough to use it.
 */
package com.my.target;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdSlot;
import unnamed.VideoAdConfig;
import unnamed.AdditionalDataParser;
import unnamed.ItemBase;
import unnamed.BannerParser;
import unnamed.ProcessorResult;
import unnamed.BannerSettingsParser;
import unnamed.ItemGroup;
import unnamed.VastParser;
import unnamed.TtmlNode;
import unnamed.SingleStringHolder;

public class JsonSectionParser extends ResponseParser {

	public static ResponseParser<ProcessorResult> create() {
		return new JsonSectionParser();
	}

	/**
	 * Reads the array named after the section. Entries typed "additionalData" become rules. Any
	 * other object becomes a default VideoAdConfig, kept only when the banner parser returns true.
	 * Non-object entries are skipped.
	 */
	private static void parseSectionItems(final JSONObject sectionsJSONObject, final AdditionalDataParser parser,
			final ItemGroup<SingleStringHolder> section, final BannerParser bannerStandardDataParser,
			final TtmlNode node) {
		final JSONArray itemsJSONArray = sectionsJSONObject.optJSONArray(section.getName());
		if (itemsJSONArray == null) {
			return; //No items
		}
		// Both lists are filled over the whole array, and linking happens only after the loop, so
		// a child rule can match a parent that appears later in the array.
		ArrayList<TtmlNode> parentRules = new ArrayList<TtmlNode>();
		ArrayList<TtmlNode> childRules = new ArrayList<TtmlNode>();
		// A non-negative end time gives consecutive slots in array order; with end time 2, three
		// banners land at 2, 3 and 4. A negative value appends them instead.
		int startPosition = node.getEndTime();
		final int itemsJSONArrayLength = itemsJSONArray.length();
		for (int i = 0; i < itemsJSONArrayLength; i++) {
			JSONObject itemJSONObject = itemsJSONArray.optJSONObject(i);
			if (itemJSONObject == null) {
				continue;
			}
			if ("additionalData".equals(itemJSONObject.optString("type"))) {
				addAdditionalData(node, parser, itemJSONObject, section, parentRules, childRules);
			} else {
				final VideoAdConfig<SingleStringHolder> bannerStandard = VideoAdConfig.createDefault();
				if (bannerStandardDataParser.parse(itemJSONObject, bannerStandard)) {
					// Offsets from the node are copied only when hasBreakAfter is true; otherwise
					// the parsed banner keeps its own.
					if (node.hasBreakAfter()) {
						bannerStandard.setSkipOffset(node.getSkipOffset());
						bannerStandard.setStartOffset(node.getStartOffset());
					}
					if (startPosition >= 0) {
						section.insertItem(bannerStandard, startPosition);
						startPosition++;
					} else {
						section.addItem(bannerStandard);
					}
				}
			}
		}
		mergeSections(parentRules, childRules);
	}

	/**
	 * Gives each child the first parent, in list order, whose start time equals the child's font
	 * size. A child with no match keeps its parent unset. When several parents share a value, only
	 * the earliest one is used.
	 */
	private static void mergeSections(final ArrayList<TtmlNode> parentRules, final ArrayList<TtmlNode> childRules) {
		for (TtmlNode child : childRules) {
			for (TtmlNode parent : parentRules) {
				if (child.getFontSize() == parent.getStartTime()) {
					child.setParent(parent);
					break;
				}
			}
		}
	}

	/**
	 * A null parse result is dropped. A rule whose font size is not -1 goes only to the child list
	 * and is never queued on the section. Every other rule is queued. Those with neither
	 * hasBreakAfter nor hasTiming also become children of the node and get its end time, or the
	 * section's current size when that is negative. For example, a section holding 3 items gives
	 * end time 3.
	 */
	private static void addAdditionalData(final TtmlNode parent, final AdditionalDataParser parser, final JSONObject jsonObject, final ItemGroup<SingleStringHolder> section, ArrayList<TtmlNode> parentRules, ArrayList<TtmlNode> childRules) {
		TtmlNode rule = parser.parse(jsonObject);
		if (rule == null) {
			return;
		}

		rule.setText(section.getName());

		if (rule.getFontSize() != -1) {
			childRules.add(rule);
		} else {
			parentRules.add(rule);

			if (!rule.hasBreakAfter() && !rule.hasTiming()) {
				parent.addChild(rule);
				int endIndex = parent.getEndTime();
				if(endIndex < 0) {
					endIndex = section.size();
				}
				rule.setEndTime(endIndex);
			}

			section.addToQueue(rule);
		}

	}

	/**
	 * Overrides each VAST banner with the node's values. Floats apply only when they are at least
	 * 0, and Booleans only when non-null, so unset node values leave the banner's own. Insertion
	 * uses the same index rule as parseSectionItems.
	 */
	private static void fillBanners(final VastParser<SingleStringHolder> CustomParamsBannerSettings, final ItemGroup<SingleStringHolder> section, final TtmlNode ttmlNode) {
		int startPosition = ttmlNode.getEndTime();
		final List<VideoAdConfig<SingleStringHolder>> settings = CustomParamsBannerSettings.getBanners();
		for (VideoAdConfig<SingleStringHolder> newsetting : settings) {
			float volume = ttmlNode.getVolume();
			if (volume >= 0) {
				newsetting.setVolume(volume);
			}
			Boolean isCloseDelayActionOnClose = ttmlNode.isItalic();
			if (isCloseDelayActionOnClose != null) {
				newsetting.setProgressVisible(isCloseDelayActionOnClose);
			}
			Boolean isAllowSeek = ttmlNode.getLinethrough();
			if (isAllowSeek != null) {
				newsetting.setControlsVisible(isAllowSeek);
			}
			Boolean isAllowSkip = ttmlNode.getTextAlignCenter();
			if (isAllowSkip != null) {
				newsetting.setFullscreen(isAllowSkip);
			}
			Boolean closeActionLabel = ttmlNode.getHasCombine();
			if (closeActionLabel != null) {
				newsetting.setEndCardShown(closeActionLabel);
			}
			Boolean closeDelay = ttmlNode.getHasLineBreak();
			if (closeDelay != null) {
				newsetting.setRewardGranted(closeDelay);
			}

			Boolean allowReplay = ttmlNode.getTextDecorationFlag();
			if(allowReplay != null) {
				newsetting.setAllowReplay(allowReplay);
			}

			Boolean hqVideo = ttmlNode.isBold();
			if(hqVideo != null) {
				newsetting.setHqVideo(hqVideo);
			}
			Boolean isMute = ttmlNode.getUnderline();
			if(isMute != null) {
				newsetting.setMuted(isMute);
			}
			// The close label is set unconditionally, whatever the node holds.
			newsetting.setCloseLabel("Close");
			float skipOffset = ttmlNode.getSkipOffset();
			if(skipOffset >= 0) {
				newsetting.setSkipOffset(skipOffset);
			}
			float startOffset = ttmlNode.getStartOffset();
			if(startOffset >= 0) {
				newsetting.setStartOffset(startOffset);
			}
			if (startPosition >= 0) {
				section.insertItem(newsetting, startPosition);
				startPosition++;
			} else {
				section.addItem(newsetting);
			}
		}
	}

	@Override
	public ItemBase parse(final String json, final TtmlNode node, final ItemBase result,
			final AdSlot adSlot_xml, final AdInfo.Callback callback, final AdInfo adInfo,
			final Context context) {
		// The cast throws ClassCastException for a non-null result of any other ItemBase type.
		return parseAdBundle(json, node, (ProcessorResult) result, adSlot_xml, callback, adInfo, context);
	}

	public ProcessorResult parseAdBundle(final String json, final TtmlNode node, ProcessorResult result, final AdSlot adSlot_xml, final AdInfo.Callback callback, final AdInfo adInfo, final Context context) {
		if (ResponseParser.isVast(json)) {
			return parseDefaultSection(json, node, result, adSlot_xml);
		} else {
			return parseSections(json, node, result, adSlot_xml, callback, adInfo, context);
		}
	}

	private static ProcessorResult parseDefaultSection(final String json, final TtmlNode node, ProcessorResult result, final AdSlot adSlot_xml) {

		final VastParser<SingleStringHolder> CustomParamsBannerSettings = VastParser.create(adSlot_xml, node);
		CustomParamsBannerSettings.parse(json);
		// Without a section name on the node, VAST banners go to "preroll".
		String sectionName = node.getText();
		if (sectionName == null) {
			sectionName = "preroll";
		}
		if (result == null) {
			result = ProcessorResult.create();
		}
		// The result exists even when the section is missing, so a null input result still comes
		// back as a new empty result.
		final ItemGroup<SingleStringHolder> section = result.getSection(sectionName);
		if (section == null) {
			return result;
		}

		if (!CustomParamsBannerSettings.getBanners().isEmpty()) {
			fillBanners(CustomParamsBannerSettings, section, node);
		} else {
			final TtmlNode ttmlNode = CustomParamsBannerSettings.getAdditionalData();
			if (ttmlNode != null) {
				ttmlNode.setText(section.getName());
				int start = node.getEndTime();
				if(start < 0) {
					start = section.size();
				}
				ttmlNode.setEndTime(start);
				section.addToQueue(ttmlNode);
			}
		}
		return result;
	}

	private static ProcessorResult parseSections(final String json, final TtmlNode node, ProcessorResult result, final AdSlot adSlot_xml, final AdInfo.Callback callback, final AdInfo adInfo, final Context context) {

		// If the JSON fails to parse or lacks the format object, the input result is returned
		// untouched, which may be null.
		final JSONObject rootJSONObject = ResponseParser.parseJson(json, callback, adInfo);
		if (rootJSONObject == null) {
			return result;
		}
		final JSONObject adTypeSectionJSONObject = rootJSONObject.optJSONObject(adSlot_xml.getFormat());
		if (adTypeSectionJSONObject == null) {
			return result;
		}

		if (result == null) {
			result = ProcessorResult.create();
		}

		// Settings are applied before "sections" is checked, so they take effect even when no
		// sections object exists.
		BannerSettingsParser.create().applySettings(adTypeSectionJSONObject, result);

		//Parse banners
		final AdditionalDataParser parser = AdditionalDataParser.create(node, adSlot_xml, context);
		final JSONObject sectionsJSONObject = adTypeSectionJSONObject.optJSONObject("sections");
		if (sectionsJSONObject == null) {
			return result;
		}

		final String sectionName = node.getText();
		if (sectionName != null) {
			final ItemGroup<SingleStringHolder> section = result.getSection(sectionName);
			if (section == null) {
				return result;
			}
			BannerParser bannerStandardDataParser = BannerParser.create(node, adSlot_xml, context);

			parseSectionItems(sectionsJSONObject, parser, section, bannerStandardDataParser, node);
		} else {
			// With no name on the node, every section in the result reads its own array from the
			// same sections object.
			for (ItemGroup<SingleStringHolder> section : result.getSections()) {
				BannerParser bannerStandardDataParser = BannerParser.create(node, adSlot_xml, context);
				parseSectionItems(sectionsJSONObject, parser, section, bannerStandardDataParser, node);
			}
		}
		return result;
	}
}
