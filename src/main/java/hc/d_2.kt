/*
 * Declares an interface that adds no members of its own to b_2.
 */
package hc

interface d_2 : b_2
