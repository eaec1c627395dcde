package com.ixvevel.colombia.android.service;

/**
 * Stand-in for the Colombia SDK's mediation entity (ad server not part of this build): an
 * ItemResponse that a third-party network fills.
 */
public class CmEntity extends ItemResponse {
}
