// Stand-in for Groupie (com.github.lisawray.groupie, served on no registry reached here): the adapter of plain
// view holders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
