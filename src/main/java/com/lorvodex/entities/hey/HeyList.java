package com.lorvodex.entities.hey;

/**
 * One entry of the Hey list the host hands the Hey module.
 */
public class HeyList {
}
