/*
 * Declares b_2, an interface with no members of its own.
 */
package hc

interface b_2
