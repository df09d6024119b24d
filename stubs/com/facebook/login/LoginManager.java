package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginManager (facebook-common): a type the app's dialog listener
 * passes on. Facebook login is a sign-in service this build doesn't have, so no session is held.
 */
public class LoginManager {
}
