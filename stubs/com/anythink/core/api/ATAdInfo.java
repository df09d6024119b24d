// Stand-in for TopOn's ATAdInfo (the TopOn SDK is not served here): the shown ad's details.
package com.anythink.core.api;

public class ATAdInfo {
}
