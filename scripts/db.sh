#!/usr/bin/env bash
# Private PostgreSQL 15 cluster for the program, kept under target/ of this checkout.
#   bash scripts/db.sh [start]   create the cluster if missing, start it, create role/database, load the schema
#   bash scripts/db.sh stop      stop the server
#   bash scripts/db.sh reset     drop the database and create it again from src/main/resources/db/schema.sql
# The server listens on 127.0.0.1:54329 and on a socket in target/pgsock, nowhere else.
# initdb and postgres refuse to run as root: as root they run as the OS user postgres.
set -euo pipefail

ROOT=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
TARGET="$ROOT/target"
PGDATA_DIR="$TARGET/pgdata"
SOCK_DIR="$TARGET/pgsock"
LOG_FILE="$TARGET/pg.log"
SCHEMA="$ROOT/src/main/resources/db/schema.sql"
PG_BIN=/usr/lib/postgresql/15/bin
HOST=127.0.0.1
PORT=54329
DB_NAME=studadmin
DB_USER=studadmin
DB_PASSWORD=studadmin
SUPERUSER=postgres

say() { echo "db.sh: $*" >&2; }
die() { say "$*"; exit 1; }

[ -x "$PG_BIN/postgres" ] || die "PostgreSQL 15 is not installed ($PG_BIN/postgres missing); apt-get install postgresql"

IS_ROOT=0
[ "$(id -u)" = 0 ] && IS_ROOT=1

# Runs a server-side tool (initdb, pg_ctl) as the cluster's owner.
as_owner() {
  if [ "$IS_ROOT" = 1 ]; then
    (cd / && runuser -u postgres -- "$@")
  else
    "$@"
  fi
}

# psql as the invoking user over TCP; extra arguments go to psql.
psql_tcp() {
  PGPASSWORD="${PGPASSWORD_OVERRIDE:-}" "$PG_BIN/psql" -X -q -v ON_ERROR_STOP=1 -h "$HOST" -p "$PORT" "$@"
}
admin_psql() { psql_tcp -U "$SUPERUSER" -d postgres "$@"; }

# Unix socket paths are limited to about 107 bytes; in a very deep checkout go without the socket.
socket_dir() {
  if [ $(( ${#SOCK_DIR} + 20 )) -lt 107 ]; then echo "$SOCK_DIR"; else echo ""; fi
}

prepare_dirs() {
  mkdir -p "$PGDATA_DIR" "$SOCK_DIR"
  touch "$LOG_FILE"
  if [ "$IS_ROOT" = 1 ]; then
    id postgres >/dev/null 2>&1 || die "the OS user postgres is missing (it comes with Debian's postgresql package)"
    chown postgres:postgres "$PGDATA_DIR" "$SOCK_DIR" "$LOG_FILE"
    # postgres must be able to reach target/: open the search bit on the parent dirs that lack it.
    if ! runuser -u postgres -- test -w "$PGDATA_DIR"; then
      local d="$TARGET"
      while [ "$d" != "/" ]; do
        if ! runuser -u postgres -- test -x "$d"; then
          say "chmod o+x $d (so that the postgres user can reach target/)"
          chmod o+x "$d"
        fi
        d=$(dirname "$d")
      done
      runuser -u postgres -- test -w "$PGDATA_DIR" || die "the postgres user cannot write $PGDATA_DIR"
    fi
  fi
  chmod 700 "$PGDATA_DIR"
}

init_cluster() {
  local locale=C
  if locale -a 2>/dev/null | grep -qiE '^c\.utf-?8$'; then locale=C.UTF-8; fi
  say "initdb $PGDATA_DIR (locale $locale)"
  as_owner "$PG_BIN/initdb" -D "$PGDATA_DIR" -U "$SUPERUSER" --encoding=UTF8 --locale="$locale" \
    --auth-local=trust --auth-host=trust >/dev/null
}

is_running() {
  [ -f "$PGDATA_DIR/PG_VERSION" ] || return 1
  as_owner "$PG_BIN/pg_ctl" -D "$PGDATA_DIR" status >/dev/null 2>&1
}

start_server() {
  prepare_dirs
  [ -f "$PGDATA_DIR/PG_VERSION" ] || init_cluster
  if is_running; then
    say "server already running on $HOST:$PORT"
    return 0
  fi
  if "$PG_BIN/pg_isready" -q -h "$HOST" -p "$PORT"; then
    die "port $PORT on $HOST is taken by another server; stop it first"
  fi
  local sock
  sock=$(socket_dir)
  say "starting server on $HOST:$PORT (log $LOG_FILE)"
  if ! as_owner "$PG_BIN/pg_ctl" -D "$PGDATA_DIR" -l "$LOG_FILE" -w -t 120 \
        -o "-c listen_addresses=$HOST -c port=$PORT -c unix_socket_directories='$sock'" start >/dev/null; then
    tail -n 30 "$LOG_FILE" >&2 || true
    die "the server did not start"
  fi
}

stop_server() {
  if is_running; then
    say "stopping server"
    as_owner "$PG_BIN/pg_ctl" -D "$PGDATA_DIR" -m fast -w stop >/dev/null
  else
    say "server not running"
  fi
}

db_exists() {
  [ "$(admin_psql -tA -v db="$DB_NAME" <<'SQL'
SELECT count(*) FROM pg_database WHERE datname = :'db';
SQL
)" = 1 ]
}

drop_db() {
  say "dropping database $DB_NAME"
  admin_psql -v db="$DB_NAME" <<'SQL'
SELECT format('DROP DATABASE IF EXISTS %I WITH (FORCE)', :'db') \gexec
SQL
}

create_db() {
  [ -r "$SCHEMA" ] || die "schema not found: $SCHEMA"
  say "creating role and database $DB_NAME"
  admin_psql -v role="$DB_USER" -v pw="$DB_PASSWORD" -v db="$DB_NAME" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'role', :'pw')
 WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'role') \gexec
SELECT format('CREATE DATABASE %I OWNER %I ENCODING %L TEMPLATE template0', :'db', :'role', 'UTF8') \gexec
SQL
  say "loading $SCHEMA"
  if ! PGPASSWORD_OVERRIDE="$DB_PASSWORD" psql_tcp -U "$DB_USER" -d "$DB_NAME" -f "$SCHEMA" >/dev/null; then
    drop_db || true
    die "loading the schema failed; the database was dropped again"
  fi
}

ensure_db() {
  if db_exists; then
    say "database $DB_NAME present"
  else
    create_db
  fi
}

case "${1:-start}" in
  start) start_server; ensure_db ;;
  stop)  stop_server ;;
  reset) start_server; drop_db; create_db ;;
  *) die "usage: $0 [start|stop|reset]" ;;
esac
