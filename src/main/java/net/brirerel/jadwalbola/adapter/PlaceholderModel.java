/*
 * Package-private class with no fields or methods.
 */
package net.brirerel.jadwalbola.adapter;

class PlaceholderModel {



}
