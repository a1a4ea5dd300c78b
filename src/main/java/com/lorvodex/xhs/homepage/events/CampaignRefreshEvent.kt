package com.lorvodex.xhs.homepage.events

/**
 * A campaign page was opened: the home feeds clear the badges of the follow tab.
 */
class CampaignRefreshEvent
