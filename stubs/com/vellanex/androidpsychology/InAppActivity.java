package com.vellanex.androidpsychology;

/**
 * Stand-in for the Kindle store's purchase screen, which this project does not hold. Like
 * MasterInAppClass it answers unpaid and changes no purchase flag.
 */
public class InAppActivity extends MasterInAppClass {
}
