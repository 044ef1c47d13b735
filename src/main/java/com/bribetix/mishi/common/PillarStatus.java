/*
 * Constants compared by identity in GameScreen4 and the tests; NONE means nothing is placed yet.
 */
package com.bribetix.mishi.common;

/**
 * 柱子的状态，按U中放上的顺序：球、宝石（未亮）、宝石（遥控器点亮）
 */
public enum PillarStatus {
	NONE, BALL, BAOSHI_OFF, BAOSHI_ON
}
